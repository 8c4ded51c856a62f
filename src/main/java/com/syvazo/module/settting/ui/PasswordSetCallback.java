/*
 * After a successful password check, pushes a new AppPasswordFragment through the fragment's
 * delegate activity. A failed check leaves the screen as it is.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.module.app.password.PasswordCheckCallback;

class PasswordSetCallback implements PasswordCheckCallback {
    final PasswordSettingFragment fragment;

    PasswordSetCallback(PasswordSettingFragment receiver) {
        this.fragment = receiver;
    }

    @Override
    public void onSuccess() {
        fragment.getDelegateActivity().addCommonFragment(AppPasswordFragment.newInstance());
    }

    @Override
    public void onFail() {

    }
}
