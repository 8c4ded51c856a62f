/*
 * Stores the switch state in the fragment's verticalFlip field, then calls syncFlipSettings. The
 * two branches differ only in the value stored.
 */
package com.syvazo.ui;

class VerticalFlipListener implements OnStateSwitchedListener {
    final IPCXiaoheiSettingFragment fragment;

    VerticalFlipListener(IPCXiaoheiSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean isOn) {

        if (isOn) {
            fragment.verticalFlip = true;
            fragment.syncFlipSettings();
        }else {
            fragment.verticalFlip = false;
            fragment.syncFlipSettings();
        }
    }
}
