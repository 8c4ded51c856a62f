/*
 * Connects a TimePhoneZoneAdapter.ViewHolder to its one row view. The constructor sets
 * choosePhoneZoneText from the inflated row and fails if the id is missing. unbind clears it and
 * throws IllegalStateException if called again.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class TimePhoneZoneAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TimePhoneZoneAdapter.ViewHolder target;

    public TimePhoneZoneAdapter$ViewHolder_ViewBinding(TimePhoneZoneAdapter.ViewHolder target, View source) {
        this.target = target;

        target.choosePhoneZoneText = Utils.findRequiredViewAsType(source, R.id.choose_phone_zone_text, "field 'choosePhoneZoneText'", TextView.class);
    }

    @Override
    public void unbind() {
        TimePhoneZoneAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.choosePhoneZoneText = null;
    }
}
