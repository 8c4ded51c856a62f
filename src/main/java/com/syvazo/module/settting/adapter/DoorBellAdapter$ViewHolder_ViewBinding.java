/*
 * Looks up the six views of a door-bell list row by id when constructed and stores them in a
 * DoorBellAdapter.ViewHolder. It fails at once if any view is missing or of the wrong type. unbind
 * nulls the same six fields and drops the target, so it can be called once only.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class DoorBellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoorBellAdapter.ViewHolder target;

  public DoorBellAdapter$ViewHolder_ViewBinding(DoorBellAdapter.ViewHolder target, View source) {
    this.target = target;

    target.doorBellItemIcon = Utils.findRequiredViewAsType(source, R.id.door_bell_item_icon, "field 'doorBellItemIcon'", ImageView.class);
    target.doorBellItemTime = Utils.findRequiredViewAsType(source, R.id.door_bell_item_time, "field 'doorBellItemTime'", TextView.class);
    target.doorBellItemName = Utils.findRequiredViewAsType(source, R.id.door_bell_item_name, "field 'doorBellItemName'", TextView.class);
    // The name layout and the background are RelativeLayouts, and all six lookups must succeed,
    // since the first failure throws out of the constructor.
    target.doorBellItemNameLayout = Utils.findRequiredViewAsType(source, R.id.door_bell_item_name_layout, "field 'doorBellItemNameLayout'", RelativeLayout.class);
    target.doorBellItemNor = Utils.findRequiredViewAsType(source, R.id.door_bell_item_nor, "field 'doorBellItemNor'", ImageView.class);
    target.contactListBackground = Utils.findRequiredViewAsType(source, R.id.contact_list_background, "field 'contactListBackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DoorBellAdapter.ViewHolder target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doorBellItemIcon = null;
    target.doorBellItemTime = null;
    target.doorBellItemName = null;
    target.doorBellItemNameLayout = null;
    target.doorBellItemNor = null;
    target.contactListBackground = null;
  }
}
