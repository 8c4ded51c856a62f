/*
 * Binds WifiAdapter.ViewHolder's text and divider fields to one row's views by id, casting the
 * text view and failing at once if a view is missing; unbind nulls both fields and throws if
 * called twice.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class WifiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WifiAdapter.ViewHolder holder;

  public WifiAdapter$ViewHolder_ViewBinding(WifiAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.apStepThreeWifiItemText = Utils.findRequiredViewAsType(source, R.id.ap_step_three_wifi_item_text, "field 'apStepThreeWifiItemText'", TextView.class);
    // The divider is kept as a plain View, so no type cast is made.
    holder.apStepThreeWifiLine = Utils.findRequiredView(source, R.id.ap_step_three_wifi_line, "field 'apStepThreeWifiLine'");
  }

  @Override
  public void unbind() {
    WifiAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.apStepThreeWifiItemText = null;
    holder.apStepThreeWifiLine = null;
  }
}
