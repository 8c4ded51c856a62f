/*
 * Stores the switch state in the fragment's horizontalFlip field, then calls syncFlipSettings. The
 * two branches differ only in the value stored.
 */
package com.syvazo.ui;

class HorizontalFlipListener implements OnStateSwitchedListener {
    final IPCXiaoheiSettingFragment fragment;

    HorizontalFlipListener(IPCXiaoheiSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean isOn) {
        if (isOn) {
            fragment.horizontalFlip = true;
            fragment.syncFlipSettings();
        }else {
            fragment.horizontalFlip = false;
            fragment.syncFlipSettings();
        }
    }
}
