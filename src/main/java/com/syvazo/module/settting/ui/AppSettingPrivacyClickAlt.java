package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second bound view with the same action as AppSettingPrivacyClick; it is debounced and calls
 * toPrivate.
 */
class AppSettingPrivacyClickAlt extends DebouncingOnClickListener {
    final AppSettingFragment_ViewBinding binding;
    private final AppSettingFragment fragment;

    AppSettingPrivacyClickAlt(AppSettingFragment_ViewBinding binding, AppSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toPrivate();
    }
}
