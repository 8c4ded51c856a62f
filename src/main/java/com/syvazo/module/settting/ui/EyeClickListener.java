/*
 * Debounced click handler bound through TiggleDialog_ViewBinding that calls toClickEye on the
 * dialog; the base class drops rapid repeat taps.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EyeClickListener extends DebouncingOnClickListener {
    final TiggleDialog_ViewBinding binding;
    private final TiggleDialog dialog;

    EyeClickListener(TiggleDialog_ViewBinding binding, TiggleDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.toClickEye();
    }
}
