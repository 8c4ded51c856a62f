/*
 * Debounced click handler that forwards a tap on its bound view to AppSettingFragment.toShowAd(),
 * collapsing rapid repeated taps into a single call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppSettingAdClick extends DebouncingOnClickListener {
    final AppSettingFragment_ViewBinding binding;
    private final AppSettingFragment fragment;

    AppSettingAdClick(AppSettingFragment_ViewBinding binding, AppSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toShowAd();
    }
}
