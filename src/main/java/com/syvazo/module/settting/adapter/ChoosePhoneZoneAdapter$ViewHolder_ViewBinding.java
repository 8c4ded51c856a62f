/*
 * Binds the single text view of a phone-zone row into its ChoosePhoneZoneAdapter.ViewHolder on
 * construction, and clears it again on unbind.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class ChoosePhoneZoneAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChoosePhoneZoneAdapter.ViewHolder target;

    public ChoosePhoneZoneAdapter$ViewHolder_ViewBinding(ChoosePhoneZoneAdapter.ViewHolder target, View source) {
        this.target = target;
        target.choosePhoneZoneText = Utils.findRequiredViewAsType(source, R.id.choose_phone_zone_text, "field 'choosePhoneZoneText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChoosePhoneZoneAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the field is nulled, so a second unbind call hits the
        // null check above and throws instead of silently passing.
        this.target = null;
        target.choosePhoneZoneText = null;
    }
}
