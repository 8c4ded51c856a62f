/*
 * Debounced click handler for the push-choice screen's close button; repeat clicks in quick
 * succession are dropped, and each accepted click calls the fragment's close.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoosePushCloseClickListener extends DebouncingOnClickListener {
    final ChoosePushFragment_ViewBinding binding;
    private final ChoosePushFragment fragment;

    ChoosePushCloseClickListener(ChoosePushFragment_ViewBinding binding, ChoosePushFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}
