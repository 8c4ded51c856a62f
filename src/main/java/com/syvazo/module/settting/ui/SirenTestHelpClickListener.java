/*
 * Relays a tap to the plug fragment's toShowSirenTestHelp. The ButterKnife debouncing base class
 * drops rapid repeat taps, so the help is requested only once per burst.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SirenTestHelpClickListener extends DebouncingOnClickListener {
    final ModifyASKPlugsFragment_ViewBinding binding;
    private final ModifyASKPlugsFragment fragment;

    SirenTestHelpClickListener(ModifyASKPlugsFragment_ViewBinding binding, ModifyASKPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View v) {
        this.fragment.toShowSirenTestHelp();
    }
}
