/*
 * Receives the JPush alias result after logout; gotResult takes no action, and the logout flow
 * does not wait for it.
 */
package com.syvazo.module.user;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class LogoutAliasCallback implements TagAliasCallback {
    final LogoutCallback logoutCallback;

    LogoutAliasCallback(LogoutCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }
}
