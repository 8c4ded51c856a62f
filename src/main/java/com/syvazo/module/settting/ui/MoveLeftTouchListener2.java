package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of NewIPCFragment's left pan button; press starts and release stops the motion.
 */
class MoveLeftTouchListener2 implements View.OnTouchListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    MoveLeftTouchListener2(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.target.toMoveLeft(view, event);
    }
}
