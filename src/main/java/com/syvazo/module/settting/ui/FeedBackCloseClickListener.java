/*
 * Debounced click handler that forwards a tap to FeedBackFragment.close; repeated taps before the
 * debounce resets are dropped.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackCloseClickListener extends DebouncingOnClickListener {

    final FeedBackFragment_ViewBinding binding;
    private final FeedBackFragment fragment;

    FeedBackCloseClickListener(FeedBackFragment_ViewBinding viewBinding,
                               FeedBackFragment target) {
        binding = viewBinding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}
