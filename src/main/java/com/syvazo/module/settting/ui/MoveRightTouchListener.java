/*
 * Forwards each touch on its view to the fragment's toMoveRight and returns that result. Android
 * uses the result to decide whether the event was consumed and later gesture events follow.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class MoveRightTouchListener implements View.OnTouchListener {
    final IPCFragment_ViewBinding binding;
    private final IPCFragment target;

    MoveRightTouchListener(IPCFragment_ViewBinding iPCFragment_ViewBinding, IPCFragment iPCFragment) {
        this.binding = iPCFragment_ViewBinding;
        this.target = iPCFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.target.toMoveRight(view, event);
    }
}
