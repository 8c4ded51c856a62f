/*
 * Forwards taps on the contacts list's add view to ContactsListFragment.toAddContact. As a
 * DebouncingOnClickListener, it ignores further taps until the previous one has been handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactsAddClickListener extends DebouncingOnClickListener {
    final ContactsListFragment_ViewBinding binding;
    private final ContactsListFragment fragment;

    ContactsAddClickListener(ContactsListFragment_ViewBinding binding, ContactsListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toAddContact();
    }
}
