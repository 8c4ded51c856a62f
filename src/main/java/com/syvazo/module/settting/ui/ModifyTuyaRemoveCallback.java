/*
 * Finishes a Tuya device removal that ModifyTuyaRemoveConfirm starts; the owner supplies both the
 * fragment and the TuyaDevice it created. Each outcome unregisters the device listener and
 * destroys that TuyaDevice, because the object exists only for this one call. On error, the
 * loading alert closes and an error toast shows.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.DeletePlugin;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.api.IResultCallback;

import org.greenrobot.eventbus.EventBus;

class ModifyTuyaRemoveCallback implements IResultCallback {
    final ModifyTuyaRemoveConfirm owner;
    private final TuyaDevice device;

    ModifyTuyaRemoveCallback(ModifyTuyaRemoveConfirm owner, TuyaDevice tuyaDevice) {
        this.owner = owner;
        this.device = tuyaDevice;
    }

    @Override
    public void onError(String code, String error) {
        device.unRegisterDevListener();
        device.onDestroy();
        owner.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        owner.fragment.showErrorToast();
    }

    @Override
    public void onSuccess() {
        device.unRegisterDevListener();
        device.onDestroy();
        // If a TuyaLightSettingagment is open, the delegate activity removes fragments back to
        // TuyaLightListagment; otherwise only this fragment is removed.
        if (owner.fragment.getDelegateActivity().isCommonFragmentExist(TuyaLightSettingagment.class.getName())) {
            owner.fragment.getDelegateActivity().removeToFragment(TuyaLightListagment.class.getName());
        } else {
            owner.fragment.removeSelf();
        }
        // The deleted device id is posted on EventBus so that subscribers elsewhere can drop it.
        // The alert then closes after navigation.
        EventBus.getDefault().post(new DeletePlugin(owner.fragment.device.getId()));
        owner.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
    }
}
