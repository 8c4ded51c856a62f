/*
 * Binds a simple plug row's name text and divider into its holder. The divider is fetched as a
 * plain View, so only its presence is checked. unbind nulls both fields and throws if it is called
 * a second time.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class SimplePlugsItem$ViewHolder_ViewBinding implements Unbinder {
  private SimplePlugsItem.ViewHolder target;

  public SimplePlugsItem$ViewHolder_ViewBinding(SimplePlugsItem.ViewHolder target, View source) {
    this.target = target;

    target.plugitemName = Utils.findRequiredViewAsType(source, R.id.plugitem_name, "field 'plugitemName'", TextView.class);
    target.plugitemLine = Utils.findRequiredView(source, R.id.plugitem_line, "field 'plugitemLine'");
  }

  @Override
  public void unbind() {
    SimplePlugsItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plugitemName = null;
    target.plugitemLine = null;
  }
}
