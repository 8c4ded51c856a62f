/*
 * Passes each tap on a contacts list row, with its parent, view, position and id unchanged, to
 * ContactsListFragment.toItemClick, which decides what the row opens.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

class ContactsListItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsListFragment_ViewBinding binding;
    private final ContactsListFragment fragment;

    ContactsListItemClickListener(ContactsListFragment_ViewBinding binding, ContactsListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.toItemClick(parent, view, position, id);
    }
}
