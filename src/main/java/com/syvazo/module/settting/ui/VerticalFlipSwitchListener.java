package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class VerticalFlipSwitchListener implements OnStateSwitchedListener {
    final IPCSettingFragment fragment;

    VerticalFlipSwitchListener(IPCSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean checked) {
        // The flag is set first, so the fragment already holds the new state when notifyFlipChanged
        // is called.
        if (checked) {
            this.fragment.verticalFlip = true;
            this.fragment.notifyFlipChanged();
            return;
        }
        this.fragment.verticalFlip = false;
        this.fragment.notifyFlipChanged();
    }
}
