/*
 * Sends a debounced click on the ad delete button to AdFragment.toDel, which removes the fragment;
 * AdFragment_ViewBinding creates this listener and passes itself in.
 */
package com.syvazo.module.ad;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdDelClickListener extends DebouncingOnClickListener {
    final AdFragment_ViewBinding adFragment_viewBinding;

    private final AdFragment target;

    AdDelClickListener(AdFragment_ViewBinding adFragment_viewBinding, AdFragment target) {
        this.adFragment_viewBinding = adFragment_viewBinding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.toDel();
    }
}
