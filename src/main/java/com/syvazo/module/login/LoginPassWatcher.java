package com.syvazo.module.login;

/**
 * The password field's watcher: the same rule as the name field's (sign-in enabled only while both
 * fields are non-empty).
 */
class LoginPassWatcher extends LoginNameWatcher {

    LoginPassWatcher(final LoginFragment fragment) {
        super(fragment);
    }
}
