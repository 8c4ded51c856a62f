package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseInputPasswordClickListener extends DebouncingOnClickListener {
    final ChangePasswordFragment_ViewBinding binding;
    private final ChangePasswordFragment fragment;

    CloseInputPasswordClickListener(ChangePasswordFragment_ViewBinding this_,
                                    ChangePasswordFragment fragment) {
        this.binding = this_;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.closeInput();
    }
}
