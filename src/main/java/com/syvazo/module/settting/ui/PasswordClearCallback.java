/*
 * After a successful password check, deletes the stored app_password preference and reruns
 * initData so the screen is rebuilt from the updated preferences. A failed check does nothing.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.module.app.password.PasswordCheckCallback;
import com.syvazo.util.PreferenceUtils;

class PasswordClearCallback implements PasswordCheckCallback {
    final PasswordSettingFragment fragment;

    PasswordClearCallback(PasswordSettingFragment receiver) {
        this.fragment = receiver;
    }

    @Override
    public void onSuccess() {
        PreferenceUtils.Delete("app_password");
        fragment.initData();
    }

    @Override
    public void onFail() {

    }
}
