/*
 * ButterKnife click handler that forwards a click to DefineHomeArmFragment.toBack;
 * DebouncingOnClickListener drops a repeat click that arrives before the first one is handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    /**
     * Stored at construction but never read by doClick.
     */
    final DefineHomeArmFragment_ViewBinding binding;
    private final DefineHomeArmFragment fragment;

    BackClickListener(DefineHomeArmFragment_ViewBinding defineHomeArmFragment_ViewBinding, DefineHomeArmFragment defineHomeArmFragment) {
        this.binding = defineHomeArmFragment_ViewBinding;
        this.fragment = defineHomeArmFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toBack();
    }
}
