/*
 * A debounced click handler that calls ChangePhoneFragment.toUnBind. The Butter Knife base class
 * ignores a repeat click that arrives before the first one is handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnbindPhoneClickListener extends DebouncingOnClickListener {
    final ChangePhoneFragment_ViewBinding binding;
    private final ChangePhoneFragment fragment;

    UnbindPhoneClickListener(ChangePhoneFragment_ViewBinding binding, ChangePhoneFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toUnBind();
    }
}
