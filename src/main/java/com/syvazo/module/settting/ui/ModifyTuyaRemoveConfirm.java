/*
 * On confirm, shows the timeout loading alert, builds a TuyaDevice for the fragment's device id
 * and asks the SDK to remove it; ModifyTuyaRemoveCallback then releases that object.
 */
package com.syvazo.module.settting.ui;

import com.tuya.smart.sdk.TuyaDevice;

class ModifyTuyaRemoveConfirm implements CommonDialogOkListener {
    final ModifyTuyaFragment fragment;

    ModifyTuyaRemoveConfirm(ModifyTuyaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.showTimeOutLoadinFramgmentWithErrorAlert();
        TuyaDevice tuyaDevice = new TuyaDevice(fragment.device.getId());
        tuyaDevice.removeDevice(new ModifyTuyaRemoveCallback(this, tuyaDevice));
    }
}
