/*
 * Debounced click handler for the contact-id screen's close button that forwards each accepted
 * click to the fragment's toClose method.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactIdCloseClickListener extends DebouncingOnClickListener {
    final ContactIdFragment_ViewBinding binding;
    private final ContactIdFragment fragment;

    ContactIdCloseClickListener(ContactIdFragment_ViewBinding binding, ContactIdFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}
