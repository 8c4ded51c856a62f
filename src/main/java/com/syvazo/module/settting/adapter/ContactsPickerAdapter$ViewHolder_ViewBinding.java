/*
 * Fills the four ContactsPickerAdapter.ViewHolder fields from the picker row by id; every id is
 * required, so a missing view fails at bind time. unbind nulls all four and throws if it is called
 * again after clearing.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class ContactsPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ContactsPickerAdapter.ViewHolder target;

    public ContactsPickerAdapter$ViewHolder_ViewBinding(ContactsPickerAdapter.ViewHolder target, View source) {
        this.target = target;
        target.contactPickerName = Utils.findRequiredViewAsType(source, R.id.contact_picker_name, "field 'contactPickerName'", TextView.class);
        target.contactPickerPhone = Utils.findRequiredViewAsType(source, R.id.contact_picker_phone, "field 'contactPickerPhone'", TextView.class);
        target.contactPickerCheckbox = Utils.findRequiredViewAsType(source, R.id.contact_picker_checkbox, "field 'contactPickerCheckbox'", CheckBox.class);
        target.contactPickLayout = Utils.findRequiredViewAsType(source, R.id.contact_picker_layout, "field 'contactPickLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ContactsPickerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.contactPickerName = null;
        target.contactPickerPhone = null;
        target.contactPickerCheckbox = null;
        target.contactPickLayout = null;
    }
}
