/*
 * A debounced click handler that calls ChangePermissionFragment.close. The Butter Knife base class
 * ignores a repeat click that arrives before the first one has been handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClosePermissionClickListener extends DebouncingOnClickListener {
    final ChangePermissionFragment_ViewBinding binding;
    private final ChangePermissionFragment fragment;

    ClosePermissionClickListener(ChangePermissionFragment_ViewBinding binding, ChangePermissionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.close();
    }
}
