/*
 * Connects a TuyaPluginGridItem.ViewHolder to the views inside one grid cell and releases them
 * again. The constructor looks up each view by id and casts it to the field's type, failing at
 * once if a view is missing or has the wrong type. unbind nulls every field so the holder no
 * longer keeps the views.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class TuyaPluginGridItem$ViewHolder_ViewBinding implements Unbinder {
  private TuyaPluginGridItem.ViewHolder holder;

  public TuyaPluginGridItem$ViewHolder_ViewBinding(TuyaPluginGridItem.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mainSectionIcon = Utils.findRequiredViewAsType(source, R.id.main_section_icon, "field 'mainSectionIcon'", ImageView.class);
    holder.smartPluginEdit = Utils.findRequiredViewAsType(source, R.id.smart_plugin_edit, "field 'smartPluginEdit'", ImageView.class);
    holder.mainSectionStatus = Utils.findRequiredViewAsType(source, R.id.main_section_status, "field 'mainSectionStatus'", LocalTextView.class);
    holder.mainSectionName = Utils.findRequiredViewAsType(source, R.id.main_section_name, "field 'mainSectionName'", TextView.class);
    holder.btnColorChange = Utils.findRequiredViewAsType(source, R.id.btn_color_change, "field 'btnColorChange'", ImageView.class);
  }

  @Override
  public void unbind() {
    TuyaPluginGridItem.ViewHolder holder = this.holder;
    // A second unbind throws, because the first one clears the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mainSectionIcon = null;
    holder.smartPluginEdit = null;
    holder.mainSectionStatus = null;
    holder.mainSectionName = null;
    holder.btnColorChange = null;
  }
}
