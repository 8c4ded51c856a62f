package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class HorizontalFlipSwitchListener implements OnStateSwitchedListener {
    final IPCSettingFragment fragment;

    HorizontalFlipSwitchListener(IPCSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean checked) {
        // The flag is set first, so the fragment already holds the new state when notifyFlipChanged
        // is called.
        if (checked) {
            this.fragment.horizontalFlip = true;
            this.fragment.notifyFlipChanged();
            return;
        }
        this.fragment.horizontalFlip = false;
        this.fragment.notifyFlipChanged();
    }
}
