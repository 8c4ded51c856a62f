/*
 * Debounced click handler bound through TiggleDialog_ViewBinding that calls toSsid on the dialog,
 * the same action as SsidFieldClickListener; rapid repeat taps are dropped.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SsidLabelClickListener extends DebouncingOnClickListener {
    final TiggleDialog_ViewBinding binding;
    private final TiggleDialog dialog;

    SsidLabelClickListener(TiggleDialog_ViewBinding binding, TiggleDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.toSsid();
    }
}
