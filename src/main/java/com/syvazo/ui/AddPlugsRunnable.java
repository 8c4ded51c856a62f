/*
 * Closes the setting screen's loading fragment, then opens a ModifyASKPlugsFragment in add mode,
 * built from the setting's data id and key.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.Builder;
import com.syvazo.module.settting.ui.ModifyASKPlugsFragment;

class AddPlugsRunnable implements Runnable{
    final IPCXiaoHeiWifiSetting setting;

    AddPlugsRunnable(IPCXiaoHeiWifiSetting setting) {
        this.setting = setting;
    }

    @Override
    public void run() {
        setting.closeLoadingFragment();

        Builder builder = new Builder();
        // The new fragment gets the data key as its data, and is marked official with delete and
        // wave hidden.
        builder.setId(setting.data.getId()).setAdd(true).setOffical(true).setShowDelete(false).setShowwave(false).setData(setting.data.getKey());
        setting.getDelegateActivity().addCommonFragment(ModifyASKPlugsFragment.newInstance(builder));
    }
}
