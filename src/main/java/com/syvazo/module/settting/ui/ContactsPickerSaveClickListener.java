/*
 * Forwards taps on the contacts picker's save view to ContactsPicker.toSave. As a
 * DebouncingOnClickListener, it ignores repeat taps until the first is handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactsPickerSaveClickListener extends DebouncingOnClickListener {
    final ContactsPicker_ViewBinding binding;
    private final ContactsPicker picker;

    ContactsPickerSaveClickListener(ContactsPicker_ViewBinding binding, ContactsPicker picker) {
        this.binding = binding;
        this.picker = picker;
    }

    @Override
    public void doClick(View v) {
        picker.toSave();
    }
}
