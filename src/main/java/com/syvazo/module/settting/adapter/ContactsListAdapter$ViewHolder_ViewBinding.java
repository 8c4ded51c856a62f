/*
 * Looks up each row view by id and stores it in the matching holder field. Each lookup is
 * required, so a row layout lacking any of these ids fails at bind time rather than when the
 * adapter later touches the field. The unbind method is single-use: it throws if the target is
 * already cleared.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.CircularView;

/**
 * Fills every ContactsListAdapter.ViewHolder field from the inflated row and nulls them all on
 * unbind.
 */
public class ContactsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind to mark the bindings as cleared.
     */
    private ContactsListAdapter.ViewHolder target;

    public ContactsListAdapter$ViewHolder_ViewBinding(ContactsListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.contactItemAvatar = Utils.findRequiredViewAsType(source, R.id.contact_item_avatar, "field 'contactItemAvatar'", CircularView.class);
        target.contactItemName = Utils.findRequiredViewAsType(source, R.id.contact_item_name, "field 'contactItemName'", TextView.class);
        target.contactItemDescription = Utils.findRequiredViewAsType(source, R.id.contact_item_description, "field 'contactItemDescription'", TextView.class);
        target.contactItemStatus = Utils.findRequiredViewAsType(source, R.id.contact_item_status, "field 'contactItemStatus'", ImageView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.contact_list_background, "field 'background'", RelativeLayout.class);
        // The only field fetched as a plain View, since the holder declares line without a
        // narrower type.
        target.line = Utils.findRequiredView(source, R.id.contact_item_line, "field 'line'");
        target.contactItemPermisssion = Utils.findRequiredViewAsType(source, R.id.contact_item_permission, "field 'contactItemPermisssion'", ImageView.class);
        target.contactItemLayout = Utils.findRequiredViewAsType(source, R.id.contact_item_layout, "field 'contactItemLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ContactsListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind call sees null and throws.
        this.target = null;
        target.contactItemAvatar = null;
        target.contactItemName = null;
        target.contactItemDescription = null;
        target.contactItemStatus = null;
        target.background = null;
        target.line = null;
        target.contactItemPermisssion = null;
        target.contactItemLayout = null;
    }
}
