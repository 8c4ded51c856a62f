package com.syvazo.animation;

import android.view.View;

/**
 * Receives each frame's value of a custom animation (AnimationBuilder.custom) for one view.
 */
public interface ProgressTextUpdater<V extends View> {
    void update(V view, float value);
}
