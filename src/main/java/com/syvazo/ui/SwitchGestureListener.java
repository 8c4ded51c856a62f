/*
 * Drives an IOSSwitch from touch gestures by writing its fields directly and starting its
 * animators. A press records the starting state in wasOn and expands the thumb. Dragging sets
 * targetOn to the side of centerX the finger is on. A tap commits targetOn to isOn, flips it if
 * the state would otherwise not change, animates to the final position and notifies the listener
 * only on a real change.
 */
package com.syvazo.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwitchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final IOSSwitch iosSwitch;

    SwitchGestureListener(IOSSwitch iosSwitch) {
        this.iosSwitch = iosSwitch;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        boolean actionDown = false;
        if (iosSwitch.isEnabled()) {
            iosSwitch.wasOn = iosSwitch.isOn;
            iosSwitch.innerBoundAnimator.setFloatValues(iosSwitch.innerContentRate, 0.0f);
            iosSwitch.innerBoundAnimator.start();

            iosSwitch.thumbExpandAnimator.setFloatValues(iosSwitch.thumbExpandRate, 1.0f);
            iosSwitch.thumbExpandAnimator.start();
            actionDown = true;
        }
        return actionDown;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Example: the switch is off (wasOn false) with no drag, so targetOn is false; isOn
        // becomes false, which equals wasOn, so both flip to true and a plain tap toggles.
        iosSwitch.isOn = iosSwitch.targetOn;
        if (iosSwitch.wasOn == iosSwitch.isOn) {
            iosSwitch.isOn = !iosSwitch.isOn;
            iosSwitch.targetOn = !iosSwitch.targetOn;
        }

        if (iosSwitch.targetOn) {
            iosSwitch.thumbMoveAnimator.setFloatValues(iosSwitch.thumbMoveRate, 1.0f);
            iosSwitch.thumbMoveAnimator.start();

            iosSwitch.innerBoundAnimator.setFloatValues(iosSwitch.innerContentRate, 0.0f);
            iosSwitch.innerBoundAnimator.start();
        } else {
            iosSwitch.thumbMoveAnimator.setFloatValues(iosSwitch.thumbMoveRate, 0.0f);
            iosSwitch.thumbMoveAnimator.start();

            iosSwitch.innerBoundAnimator.setFloatValues(iosSwitch.innerContentRate, 1.0f);
            iosSwitch.innerBoundAnimator.start();
        }

        // The thumb shrinks back on every tap-up, whichever state it ends in.
        iosSwitch.thumbExpandAnimator.setFloatValues(iosSwitch.thumbExpandRate, 0.0f);
        iosSwitch.thumbExpandAnimator.start();

        if (iosSwitch.switchStateListener != null && iosSwitch.wasOn != iosSwitch.isOn) {
            iosSwitch.switchStateListener.onStateSwitched(iosSwitch.isOn);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only a change of side starts animations, so repeated scroll events on the same side do
        // nothing more; isOn is not touched here.
        if (e2.getX() > iosSwitch.centerX) {
            if (!iosSwitch.targetOn) {
                iosSwitch.targetOn = !iosSwitch.targetOn;
                iosSwitch.thumbMoveAnimator.setFloatValues(iosSwitch.thumbMoveRate, 1.0f);
                iosSwitch.thumbMoveAnimator.start();

                iosSwitch.innerBoundAnimator.setFloatValues(iosSwitch.innerContentRate, 0.0f);
                iosSwitch.innerBoundAnimator.start();
            }

        } else {
            if (iosSwitch.targetOn) {
                iosSwitch.targetOn = !iosSwitch.targetOn;
                iosSwitch.thumbMoveAnimator.setFloatValues(iosSwitch.thumbMoveRate, 0.0f);
                iosSwitch.thumbMoveAnimator.start();
            }
        }
        return true;
    }
}
