/*
 * Closes the loading fragment, then pops the main activity's fragment stack back to
 * ModifyASKPlugsFragment. Unlike RemoveAfterSuccessRunnable, it ignores isAdd.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.ModifyASKPlugsFragment;

class RemovePlugsFragmentRunnable implements Runnable{
    final IPCXiaoHeiWifiSetting setting;

    RemovePlugsFragmentRunnable(IPCXiaoHeiWifiSetting setting) {
        this.setting = setting;
    }

    @Override
    public void run() {
        setting.closeLoadingFragment();
        setting.getMainActivity().removeToFragment(ModifyASKPlugsFragment.class.getName());
    }
}
