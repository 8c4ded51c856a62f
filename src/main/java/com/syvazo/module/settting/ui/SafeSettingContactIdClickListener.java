/*
 * Calls toContactId on the safety settings fragment after a debounced click;
 * SafeSettingContactIdButtonClickListener triggers the same method from its own view.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeSettingContactIdClickListener extends DebouncingOnClickListener {
    private final SafeSettingFragment fragment;
    final SafeSettingFragment_ViewBinding binding;

    SafeSettingContactIdClickListener(SafeSettingFragment_ViewBinding binding, SafeSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toContactId();
    }
}
