/*
 * Debounced click handler that forwards a tap to FAQFragment.close; repeated taps before the
 * debounce resets are dropped.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FAQCloseClickListener extends DebouncingOnClickListener {

    final FAQFragment_ViewBinding binding;
    private final FAQFragment fragment;

    FAQCloseClickListener(FAQFragment_ViewBinding viewBinding,
                          FAQFragment target) {
        binding = viewBinding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}
