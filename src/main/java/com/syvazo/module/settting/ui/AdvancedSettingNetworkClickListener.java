/*
 * Sends each debounced click on its bound view to the advanced settings fragment's
 * toChangeNetwork; the binding is stored as a field, but doClick never reads it.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedSettingNetworkClickListener extends DebouncingOnClickListener {
    private final AdvancedSettingFragment fragment;
    final AdvancedSettingFragment_ViewBinding binding;

    AdvancedSettingNetworkClickListener(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toChangeNetwork();
    }
}
