/*
 * Routes debounced clicks on a view to the change-email fragment's close method.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeEmailCloseClickListener extends DebouncingOnClickListener {
    final ChangeEmailFragment_ViewBinding binding;
    private final ChangeEmailFragment fragment;

    ChangeEmailCloseClickListener(ChangeEmailFragment_ViewBinding binding,
                        ChangeEmailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Reached only through the base class, which ignores further clicks until the main thread
        // re-enables it.
        fragment.close();
    }
}
