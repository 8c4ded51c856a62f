package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the app password screen's next button; a fast double tap calls toNext once.
 */
class AppPasswordNextClick extends DebouncingOnClickListener {
    final AppPasswordFragment_ViewBinding binding;
    private final AppPasswordFragment fragment;

    AppPasswordNextClick(AppPasswordFragment_ViewBinding binding, AppPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toNext();
    }
}
