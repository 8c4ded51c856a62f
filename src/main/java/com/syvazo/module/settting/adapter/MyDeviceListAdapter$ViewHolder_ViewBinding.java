/*
 * Assigns a device row's checkbox and name text view, found by id in the inflated row, to
 * MyDeviceListAdapter.ViewHolder, and sets both back to null on unbind. Each lookup throws if its
 * view is absent or of another type; after the first unbind the target is null, so a second call
 * throws.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class MyDeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDeviceListAdapter.ViewHolder target;

  public MyDeviceListAdapter$ViewHolder_ViewBinding(MyDeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.myDeviceItemCheckbox = Utils.findRequiredViewAsType(source, R.id.my_device_item_checkbox, "field 'myDeviceItemCheckbox'", CheckBox.class);
    target.myDeviceItemName = Utils.findRequiredViewAsType(source, R.id.my_device_item_name, "field 'myDeviceItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDeviceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDeviceItemCheckbox = null;
    target.myDeviceItemName = null;
  }
}
