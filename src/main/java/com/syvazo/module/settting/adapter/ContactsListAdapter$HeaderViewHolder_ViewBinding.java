/*
 * Binds the one header text view into ContactsListAdapter.HeaderViewHolder and nulls it on unbind;
 * unbinding twice throws IllegalStateException.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class ContactsListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private ContactsListAdapter.HeaderViewHolder target;

    public ContactsListAdapter$HeaderViewHolder_ViewBinding(ContactsListAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        target.contactsItemHeader = Utils.findRequiredViewAsType(source, R.id.contacts_item_header, "field 'contactsItemHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactsListAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.contactsItemHeader = null;
    }
}
