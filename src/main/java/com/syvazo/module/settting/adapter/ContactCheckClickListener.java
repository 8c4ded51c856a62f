/*
 * Click handler for a contacts picker row: each click flips the row's checkbox to the opposite of
 * its current state, so repeated clicks alternate between checked and unchecked.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

class ContactCheckClickListener implements View.OnClickListener {
    final ContactsPickerAdapter contactsPickerAdapter;
    private final ContactsPickerAdapter.ViewHolder holder;

    ContactCheckClickListener(final ContactsPickerAdapter contactsPickerAdapter, final ContactsPickerAdapter.ViewHolder holder) {
        this.contactsPickerAdapter = contactsPickerAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.contactPickerCheckbox.setChecked(!holder.contactPickerCheckbox.isChecked());
    }
}
