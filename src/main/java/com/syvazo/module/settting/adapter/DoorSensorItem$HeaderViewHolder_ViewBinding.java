/*
 * Binds the header row's single LocalTextView into DoorSensorItem.HeaderViewHolder when
 * constructed, throwing if the id is absent or not a LocalTextView, and nulls it in unbind, which
 * throws once the binding is cleared.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class DoorSensorItem$HeaderViewHolder_ViewBinding implements Unbinder {
  private DoorSensorItem.HeaderViewHolder target;

  public DoorSensorItem$HeaderViewHolder_ViewBinding(DoorSensorItem.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.myDeviceItemHeader = Utils.findRequiredViewAsType(source, R.id.my_device_item_header, "field 'myDeviceItemHeader'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    DoorSensorItem.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDeviceItemHeader = null;
  }
}
