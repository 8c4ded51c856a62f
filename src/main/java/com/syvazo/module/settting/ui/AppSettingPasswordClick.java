/*
 * Debounced click handler that forwards a tap on its bound view to
 * AppSettingFragment.toPassword(), so rapid repeated taps collapse into a single call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppSettingPasswordClick extends DebouncingOnClickListener {
    final AppSettingFragment_ViewBinding binding;
    private final AppSettingFragment fragment;

    AppSettingPasswordClick(AppSettingFragment_ViewBinding binding, AppSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toPassword();
    }
}
