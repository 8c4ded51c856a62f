/*
 * Debounced click handler on the third step that calls the fragment's toChooseLan. The base class
 * drops rapid repeat taps.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LanChooseClickListener extends DebouncingOnClickListener {
    final APStepThreeFragment_ViewBinding binding;
    private final APStepThreeFragment fragment;

    LanChooseClickListener(APStepThreeFragment_ViewBinding binding, APStepThreeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toChooseLan();
    }
}
