package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class FAQSecondTouchListener implements View.OnTouchListener {

    final FAQFragment_ViewBinding binding;
    private final FAQFragment fragment;

    FAQSecondTouchListener(FAQFragment_ViewBinding viewBinding,
                           FAQFragment target) {
        binding = viewBinding;
        fragment = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Also calls toSelectFirst, with the touched view; a true return consumes the touch.
        return fragment.toSelectFirst(view, motionEvent);
    }
}
