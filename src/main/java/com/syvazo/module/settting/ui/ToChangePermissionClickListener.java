/*
 * A debounced click handler that forwards to ChangePermissionFragment.toChangePremission. The
 * Butter Knife base class discards a second click that arrives before the first one is processed.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToChangePermissionClickListener extends DebouncingOnClickListener {
    final ChangePermissionFragment_ViewBinding binding;
    private final ChangePermissionFragment fragment;

    ToChangePermissionClickListener(ChangePermissionFragment_ViewBinding binding, ChangePermissionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toChangePremission();
    }
}
