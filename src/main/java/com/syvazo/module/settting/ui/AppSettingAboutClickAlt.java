package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second bound view with the same action as AppSettingAboutClick; it is debounced and calls
 * toAboutUS.
 */
class AppSettingAboutClickAlt extends DebouncingOnClickListener {
    final AppSettingFragment_ViewBinding binding;
    private final AppSettingFragment fragment;

    AppSettingAboutClickAlt(AppSettingFragment_ViewBinding binding, AppSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toAboutUS();
    }
}
