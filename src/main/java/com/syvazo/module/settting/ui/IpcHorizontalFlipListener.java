package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

class IpcHorizontalFlipListener implements OnStateSwitchedListener {
    final IPCFragment fragment;

    IpcHorizontalFlipListener(IPCFragment iPCFragment) {
        this.fragment = iPCFragment;
    }

    @Override
    public void onStateSwitched(boolean horizontal) {
        // The flag is set before sendFlipSetting so the sent value matches the new switch state.
        // Both branches send.
        if (horizontal) {
            this.fragment.horizontalFlip = true;
            this.fragment.sendFlipSetting();
            return;
        }
        this.fragment.horizontalFlip = false;
        this.fragment.sendFlipSetting();
    }
}
