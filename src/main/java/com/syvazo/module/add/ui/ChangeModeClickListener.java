/*
 * Forwards a debounced tap on the view bound by APStepThreeLanFragment_ViewBinding to the LAN step
 * fragment's changeMode; DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeModeClickListener extends DebouncingOnClickListener {
    final APStepThreeLanFragment_ViewBinding binding;
    private final APStepThreeLanFragment fragment;

    ChangeModeClickListener(APStepThreeLanFragment_ViewBinding binding, APStepThreeLanFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.changeMode();
    }
}
