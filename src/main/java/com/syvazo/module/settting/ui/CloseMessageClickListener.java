/*
 * Debounced click handler that closes the message fragment; DebouncingOnClickListener drops repeat
 * taps that arrive too soon, before doClick is reached.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseMessageClickListener extends DebouncingOnClickListener {
    final ChangeMessageFragment_ViewBinding binding;
    private final ChangeMessageFragment fragment;

    CloseMessageClickListener(ChangeMessageFragment_ViewBinding binding,
                              ChangeMessageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}
