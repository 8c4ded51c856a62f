/*
 * Debounced click handler that forwards a tap on its bound view to
 * AppSettingFragment.toChangeAppLanguage(), so rapid repeated taps collapse into one call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppSettingLanguageClick extends DebouncingOnClickListener {
    final AppSettingFragment_ViewBinding binding;
    private final AppSettingFragment fragment;

    AppSettingLanguageClick(AppSettingFragment_ViewBinding binding, AppSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toChangeAppLanguage();
    }
}
