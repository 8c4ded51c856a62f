package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of NewIPCFragment's down tilt button; press starts and release stops the motion.
 */
class MoveDownTouchListener implements View.OnTouchListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    MoveDownTouchListener(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.target.toMoveDown(view, event);
    }
}
