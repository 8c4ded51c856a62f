/*
 * Touch handler that passes each touch event and its view to FAQFragment.toSelectFirst. Its return
 * value decides consumption: true stops the view's own touch handling.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class FAQTouchListener implements View.OnTouchListener {

    final FAQFragment_ViewBinding binding;
    private final FAQFragment fragment;

    FAQTouchListener(FAQFragment_ViewBinding viewBinding,
                          FAQFragment target) {
        binding = viewBinding;
        fragment = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return fragment.toSelectFirst(view, motionEvent);
    }
}
