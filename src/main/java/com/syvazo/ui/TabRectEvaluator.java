/*
 * Animates a tab indicator between two TabRects by linear interpolation of both edges.
 */
package com.syvazo.ui;

import android.animation.TypeEvaluator;

class TabRectEvaluator implements TypeEvaluator<TabRect> {
    final MyTabLayout layout;

    TabRectEvaluator(MyTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public TabRect evaluate(float fraction, TabRect startValue, TabRect endValue) {
        // For example, left going from 0 to 100 at fraction 0.25 gives 25. A new TabRect is
        // returned on each call.
        float left = startValue.left + (endValue.left - startValue.left) * fraction;
        float right = startValue.right + (endValue.right - startValue.right) * fraction;
        TabRect tabRect = new TabRect(layout);
        tabRect.left = left;
        tabRect.right = right;
        return tabRect;
    }
}
