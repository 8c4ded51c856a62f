/*
 * Debounced click handler for the change-uid close button; DebouncingOnClickListener drops repeat
 * clicks in quick succession, and each accepted click calls the fragment's close.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeUidCloseClickListener extends DebouncingOnClickListener {
    final ChangeUidFragment_ViewBinding binding;
    private final ChangeUidFragment fragment;

    ChangeUidCloseClickListener(ChangeUidFragment_ViewBinding binding, ChangeUidFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}
