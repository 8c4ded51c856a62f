/*
 * Gives press feedback on the dialog's button layout: alpha drops to 0.7 on touch down and returns
 * to 1 on up or cancel, and other actions leave it unchanged.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class TouchAlphaListener implements View.OnTouchListener {
    final RoundAlertDialog dialog;

    TouchAlphaListener(RoundAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dialog.buttonLayout.setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_UP:
                dialog.buttonLayout.setAlpha(1f);
                break;
            case MotionEvent.ACTION_CANCEL:
                dialog.buttonLayout.setAlpha(1f);
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
