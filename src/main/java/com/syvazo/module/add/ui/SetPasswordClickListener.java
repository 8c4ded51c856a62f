/*
 * Click handler for the set-password control of the check-password step. Because it extends Butter
 * Knife's DebouncingOnClickListener, quick repeat clicks are ignored and the accepted ones call
 * the fragment's toSetPassword.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordClickListener extends DebouncingOnClickListener{
    final APStepCheckPasswordFragment_ViewBinding binding;
    private final APStepCheckPasswordFragment fragment;

    SetPasswordClickListener(APStepCheckPasswordFragment_ViewBinding binding, APStepCheckPasswordFragment fragment){

        this.binding = binding;
        this.fragment = fragment;


    }

    @Override
    public void doClick(View v) {
        fragment.toSetPassword();
    }
}
