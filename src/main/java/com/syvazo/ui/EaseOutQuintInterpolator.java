/*
 * Ease-out quintic curve f(t) = (t-1)^5 + 1, with f(0)=0, f(0.5)≈0.969 and f(1)=1, so motion
 * starts fast and slows to the end.
 */
package com.syvazo.ui;

import android.view.animation.Interpolator;

class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (input - 1) * (input - 1) * (input - 1) * (input - 1) * (input - 1) + 1;
    }
}
