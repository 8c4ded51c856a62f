/*
 * Publishes the brightness whenever a touch on the attached view ends with ACTION_UP. It returns
 * false, so the view still handles the event itself.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class WhiteModeTouchListener implements View.OnTouchListener{
    final TuyaWhiteModeFragment whiteFragment;

    WhiteModeTouchListener(TuyaWhiteModeFragment whiteModeFragment) {
        whiteFragment = whiteModeFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction()== MotionEvent.ACTION_UP){
            whiteFragment.publishBrightness();
        }
        return false;
    }
}
