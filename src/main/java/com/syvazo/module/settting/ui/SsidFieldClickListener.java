/*
 * Debounced click handler bound through TiggleDialog_ViewBinding that calls toSsid on the dialog;
 * SsidLabelClickListener makes the same call, so both views lead to one action.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SsidFieldClickListener extends DebouncingOnClickListener {
    final TiggleDialog_ViewBinding binding;
    private final TiggleDialog dialog;

    SsidFieldClickListener(TiggleDialog_ViewBinding binding, TiggleDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.toSsid();
    }
}
