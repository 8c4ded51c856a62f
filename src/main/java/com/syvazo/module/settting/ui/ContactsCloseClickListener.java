/*
 * Forwards taps on the contacts list's close view to ContactsListFragment.close. As a
 * DebouncingOnClickListener, it drops repeat taps that arrive before the first has been handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactsCloseClickListener extends DebouncingOnClickListener {
    final ContactsListFragment_ViewBinding binding;
    private final ContactsListFragment fragment;

    ContactsCloseClickListener(ContactsListFragment_ViewBinding binding, ContactsListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.close();
    }
}
