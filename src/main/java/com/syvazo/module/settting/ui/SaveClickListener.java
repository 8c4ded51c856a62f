/*
 * Debounced ButterKnife click handler that forwards a click to DefineHomeArmFragment.toSave,
 * ignoring a repeat click that arrives before the first is handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
    /**
     * Stored at construction but never read by doClick.
     */
    final DefineHomeArmFragment_ViewBinding binding;
    private final DefineHomeArmFragment fragment;

    SaveClickListener(DefineHomeArmFragment_ViewBinding defineHomeArmFragment_ViewBinding, DefineHomeArmFragment defineHomeArmFragment) {
        this.binding = defineHomeArmFragment_ViewBinding;
        this.fragment = defineHomeArmFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toSave();
    }
}
