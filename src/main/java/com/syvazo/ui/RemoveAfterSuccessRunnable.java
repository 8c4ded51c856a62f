/*
 * When the setting is not in add mode, closes the timeout loading screen, shows success and pops
 * back to ModifyASKPlugsFragment. In add mode, running it does nothing.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.ModifyASKPlugsFragment;

class RemoveAfterSuccessRunnable implements Runnable{
    final IPCXiaoHeiWifiSetting setting;

    RemoveAfterSuccessRunnable(IPCXiaoHeiWifiSetting setting) {
        this.setting = setting;
    }

    @Override
    public void run() {
        if (!setting.isAdd){
            setting.closeTimeOutLoadinFramgmentWithErrorAlert();
            setting.showSuccess();
            setting.getMainActivity().removeToFragment(ModifyASKPlugsFragment.class.getName());
        }
    }
}
