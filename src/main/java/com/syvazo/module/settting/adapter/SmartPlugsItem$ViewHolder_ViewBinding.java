/*
 * Connects a SmartPlugsItem.ViewHolder to the views of one inflated list row. The constructor
 * fills the holder's eight view fields from the row, including the IOSSwitch and the menu layout,
 * and unbind releases them. Each binding serves one holder and can be unbound only once.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class SmartPlugsItem$ViewHolder_ViewBinding implements Unbinder {
    private SmartPlugsItem.ViewHolder target;

    /**
     * Every field is looked up by id in source and cast to its declared type. A missing view makes
     * Utils.findRequiredViewAsType throw with the field name in the message, so a layout lacking
     * any of the eight ids fails here rather than later.
     */
    public SmartPlugsItem$ViewHolder_ViewBinding(SmartPlugsItem.ViewHolder target, View source) {
        this.target = target;

        target.smartPlugitemName = Utils.findRequiredViewAsType(source, R.id.smart_plugitem_name, "field 'smartPlugitemName'", TextView.class);
        target.smartPlugitemNor = Utils.findRequiredViewAsType(source, R.id.smart_plugitem_nor, "field 'smartPlugitemNor'", ImageView.class);
        target.smartPlugitemStatus = Utils.findRequiredViewAsType(source, R.id.smart_plugitem_status, "field 'smartPlugitemStatus'", ImageView.class);
        target.smartPlugitemStatusText = Utils.findRequiredViewAsType(source, R.id.smart_plugitem_status_text, "field 'smartPlugitemStatusText'", LocalTextView.class);
        target.smartPlugitemMenuDetail = Utils.findRequiredViewAsType(source, R.id.smart_plugitem_menu_detail, "field 'smartPlugitemMenuDetail'", LocalTextView.class);
        target.smartPlugitemMenuSwitchText = Utils.findRequiredViewAsType(source, R.id.smart_plugitem_menu_switch_text, "field 'smartPlugitemMenuSwitchText'", LocalTextView.class);
        target.smartPlugsListSwitch = Utils.findRequiredViewAsType(source, R.id.smart_plugs_list_switch, "field 'smartPlugsListSwitch'", IOSSwitch.class);
        target.smartPlugitemMenu = Utils.findRequiredViewAsType(source, R.id.smart_plugitem_menu, "field 'smartPlugitemMenu'", LinearLayout.class);
    }

    /**
     * target is cleared before the fields are, so a repeated call sees null and throws
     * IllegalStateException instead of nulling twice.
     */
    @Override
    public void unbind() {
        SmartPlugsItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartPlugitemName = null;
        target.smartPlugitemNor = null;
        target.smartPlugitemStatus = null;
        target.smartPlugitemStatusText = null;
        target.smartPlugitemMenuDetail = null;
        target.smartPlugitemMenuSwitchText = null;
        target.smartPlugsListSwitch = null;
        target.smartPlugitemMenu = null;
    }
}
