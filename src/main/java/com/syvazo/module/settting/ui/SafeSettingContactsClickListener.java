/*
 * Turns a debounced click into a call to the safety settings fragment's toChooseContacts; the
 * binding is kept only as a field.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeSettingContactsClickListener extends DebouncingOnClickListener {
    private final SafeSettingFragment fragment;
    final SafeSettingFragment_ViewBinding binding;

    SafeSettingContactsClickListener(SafeSettingFragment_ViewBinding binding, SafeSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toChooseContacts();
    }
}
