package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class IpcVerticalFlipListener implements OnStateSwitchedListener {
    final IPCFragment fragment;

    IpcVerticalFlipListener(IPCFragment iPCFragment) {
        this.fragment = iPCFragment;
    }

    @Override
    public void onStateSwitched(boolean vertical) {
        // The flag is set before sendFlipSetting so the sent value matches the new switch state.
        // Both branches send.
        if (vertical) {
            this.fragment.verticalFlip = true;
            this.fragment.sendFlipSetting();
            return;
        }
        this.fragment.verticalFlip = false;
        this.fragment.sendFlipSetting();
    }
}
