/*
 * Binds the single header label of a plug-list header holder when the holder is built, and clears
 * it on unbind. A second unbind finds the holder already null and throws IllegalStateException.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class SecurityPlugsItem$HeaderViewHolder_ViewBinding implements Unbinder {
  private SecurityPlugsItem.HeaderViewHolder target;

  public SecurityPlugsItem$HeaderViewHolder_ViewBinding(SecurityPlugsItem.HeaderViewHolder target, View source) {
    this.target = target;

    target.myDeviceItemHeader = Utils.findRequiredViewAsType(source, R.id.my_device_item_header, "field 'myDeviceItemHeader'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    SecurityPlugsItem.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDeviceItemHeader = null;
  }
}
