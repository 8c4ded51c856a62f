/*
 * Binds a plug row's name text and status icon into its holder when the holder is built, and fails
 * if either id is missing or has another type. unbind nulls both fields and the holder reference,
 * and throws if it is called again.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class SecurityPlugsItem$ViewHolder_ViewBinding implements Unbinder {
  private SecurityPlugsItem.ViewHolder target;

  public SecurityPlugsItem$ViewHolder_ViewBinding(SecurityPlugsItem.ViewHolder target, View source) {
    this.target = target;

    target.plugsName = Utils.findRequiredViewAsType(source, R.id.security_text, "field 'plugsName'", TextView.class);
    target.pluginStatus = Utils.findRequiredViewAsType(source, R.id.plugin_status_icon, "field 'pluginStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecurityPlugsItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plugsName = null;
    target.pluginStatus = null;
  }
}
