/*
 * Connects a SmartPlugsGridItem.ViewHolder to the views of one inflated grid cell. The constructor
 * fills the holder's four view fields from the cell, and unbind clears them again so the holder
 * stops referencing those views.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class SmartPlugsGridItem$ViewHolder_ViewBinding implements Unbinder {
    private SmartPlugsGridItem.ViewHolder target;

    /**
     * Each lookup searches source by id and casts the view to the stated type.
     * Utils.findRequiredViewAsType throws when a view is missing, and its message names the field.
     */
    public SmartPlugsGridItem$ViewHolder_ViewBinding(SmartPlugsGridItem.ViewHolder target, View source) {
        this.target = target;

        target.mainSectionIcon = Utils.findRequiredViewAsType(source, R.id.main_section_icon, "field 'mainSectionIcon'", ImageView.class);
        target.smartPluginEdit = Utils.findRequiredViewAsType(source, R.id.smart_plugin_edit, "field 'smartPluginEdit'", ImageView.class);
        target.mainSectionStatus = Utils.findRequiredViewAsType(source, R.id.main_section_status, "field 'mainSectionStatus'", LocalTextView.class);
        target.mainSectionName = Utils.findRequiredViewAsType(source, R.id.main_section_name, "field 'mainSectionName'", TextView.class);
    }

    /**
     * Works once per binding. The first call clears target before nulling the fields, so a second
     * call finds it null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SmartPlugsGridItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainSectionIcon = null;
        target.smartPluginEdit = null;
        target.mainSectionStatus = null;
        target.mainSectionName = null;
    }
}
