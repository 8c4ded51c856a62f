/*
 * Relays a tap to the language fragment's close method. The ButterKnife debouncing base class
 * drops rapid repeat taps, so the fragment receives a single close call per burst.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LanguageCloseClickListener extends DebouncingOnClickListener {
    private final LanguageFragment languageFragment;

    LanguageCloseClickListener(LanguageFragment_ViewBinding languageFragment_viewBinding, LanguageFragment languageFragment) {
        this.languageBinding = languageFragment_viewBinding;
        this.languageFragment = languageFragment;
    }

    @Override
    public void doClick(View v) {
        this.languageFragment.close();
    }

    final LanguageFragment_ViewBinding languageBinding;
}
