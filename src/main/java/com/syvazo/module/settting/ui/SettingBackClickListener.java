/*
 * Forwards a debounced click on the settings screen to the fragment's toBack; the binding is not
 * read.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingBackClickListener extends DebouncingOnClickListener {
    private final SettingFragment fragment;
    final SettingFragment_ViewBinding binding;

    SettingBackClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toBack();
    }
}
