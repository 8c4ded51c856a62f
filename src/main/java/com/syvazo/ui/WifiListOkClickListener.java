/*
 * On dialog OK, unwinds fragments according to the isAdd argument: add mode removes all common
 * fragments, and any other mode returns to ModifyASKPlugsFragment by class name.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.CommonDialogOkListener;
import com.syvazo.module.settting.ui.ModifyASKPlugsFragment;

class WifiListOkClickListener implements CommonDialogOkListener {
    final WifiListFragment wifiFragment;

    WifiListOkClickListener(WifiListFragment wifiFragment) {
        this.wifiFragment = wifiFragment;
    }

    @Override
    public void onOkClick() {
        // Bundle.getBoolean gives false for a missing key, so an absent isAdd takes the else
        // branch.
        boolean b = wifiFragment.getArguments().getBoolean("isAdd");
        if (b) {
            wifiFragment.getDelegateActivity().removeAllCommonFragment();
        }else {
            wifiFragment.getDelegateActivity().removeToFragment(ModifyASKPlugsFragment.class.getName());
        }
    }
}
