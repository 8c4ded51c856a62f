package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of NewIPCFragment's talk button: held down to speak, released to stop.
 */
class NewIPCTalkTouchListener implements View.OnTouchListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    NewIPCTalkTouchListener(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.target.toTalk(view, event);
    }
}
