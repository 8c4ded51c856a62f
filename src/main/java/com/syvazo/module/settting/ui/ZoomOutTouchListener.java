package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of NewIPCFragment's zoom-out button; press and release both reach the handler.
 */
class ZoomOutTouchListener implements View.OnTouchListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    ZoomOutTouchListener(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.target.toZoomOut(view, event);
    }
}
