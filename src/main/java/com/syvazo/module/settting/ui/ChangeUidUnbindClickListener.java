/*
 * Debounced click handler for the unbind button that forwards each accepted click to the
 * fragment's toConfirmUnbind, which starts the unbind confirmation.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeUidUnbindClickListener extends DebouncingOnClickListener {
    final ChangeUidFragment_ViewBinding binding;
    private final ChangeUidFragment fragment;

    ChangeUidUnbindClickListener(ChangeUidFragment_ViewBinding binding, ChangeUidFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toConfirmUnbind();
    }
}
