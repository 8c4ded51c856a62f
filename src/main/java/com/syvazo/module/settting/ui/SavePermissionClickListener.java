/*
 * A debounced click handler that calls ChangePermissionFragment.toSave. The Butter Knife base
 * class drops a repeat click that arrives before the earlier one has been handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SavePermissionClickListener extends DebouncingOnClickListener {
    final ChangePermissionFragment_ViewBinding binding;
    private final ChangePermissionFragment fragment;

    SavePermissionClickListener(ChangePermissionFragment_ViewBinding binding, ChangePermissionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toSave();
    }
}
