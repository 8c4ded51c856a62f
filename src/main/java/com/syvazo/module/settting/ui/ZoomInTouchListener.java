package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of NewIPCFragment's zoom-in button; press and release both reach the handler.
 */
class ZoomInTouchListener implements View.OnTouchListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    ZoomInTouchListener(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.target.toZoomIn(view, event);
    }
}
