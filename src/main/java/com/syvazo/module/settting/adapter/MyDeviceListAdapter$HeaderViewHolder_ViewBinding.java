/*
 * Binds the one header text view of a device-list section to MyDeviceListAdapter.HeaderViewHolder
 * and clears it on unbind. The lookup throws if the view is missing or is not a LocalTextView, and
 * nulling the stored target makes any repeated unbind throw.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class MyDeviceListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MyDeviceListAdapter.HeaderViewHolder target;

  public MyDeviceListAdapter$HeaderViewHolder_ViewBinding(MyDeviceListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.myDeviceItemHeader = Utils.findRequiredViewAsType(source, R.id.my_device_item_header, "field 'myDeviceItemHeader'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    MyDeviceListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDeviceItemHeader = null;
  }
}
