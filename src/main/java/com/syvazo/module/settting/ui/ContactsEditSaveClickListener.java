/*
 * Debounced click handler for the contact edit screen's save button; repeat clicks in quick
 * succession are dropped, and each accepted click calls toSave.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactsEditSaveClickListener extends DebouncingOnClickListener {
    final ContactsEditFragment_ViewBinding binding;
    private final ContactsEditFragment fragment;

    ContactsEditSaveClickListener(ContactsEditFragment_ViewBinding binding, ContactsEditFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSave();
    }
}
