/*
 * Closes the help screen when its close control gets a debounced tap.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpCloseClickListener extends DebouncingOnClickListener {
    final HelpFragment_ViewBinding binding;
    private final HelpFragment fragment;

    HelpCloseClickListener(HelpFragment_ViewBinding helpFragment_ViewBinding, HelpFragment helpFragment) {
        this.binding = helpFragment_ViewBinding;
        this.fragment = helpFragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class calls this in place of onClick.
        this.fragment.close();
    }
}
