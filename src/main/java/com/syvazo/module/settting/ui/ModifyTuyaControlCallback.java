/*
 * Tuya SDK control callback for ModifyTuyaFragment. Both outcomes first close the timeout loading
 * alert, and an error also shows a toast. On success, every common fragment is closed when the
 * device is still being added; otherwise only this fragment is closed.
 */
package com.syvazo.module.settting.ui;

import com.tuya.smart.android.hardware.model.IControlCallback;

class ModifyTuyaControlCallback implements IControlCallback {
    final ModifyTuyaFragment fragment;

    ModifyTuyaControlCallback(ModifyTuyaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String code, String error) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        fragment.showErrorToast();
    }

    @Override
    public void onSuccess() {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        if (fragment.device.isAdd()) {
            fragment.getMainActivity().removeAllCommonFragment();
        } else {
            fragment.removeSelf();
        }
    }
}
