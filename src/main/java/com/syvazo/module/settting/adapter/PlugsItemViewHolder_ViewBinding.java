/*
 * Connects a PlugsItemViewHolder to its row. The constructor looks up and casts the five views by
 * id, and unbind sets them to null so the holder no longer references the row.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class PlugsItemViewHolder_ViewBinding implements Unbinder {
  private PlugsItemViewHolder target;

  public PlugsItemViewHolder_ViewBinding(PlugsItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.plugitemIcon = Utils.findRequiredViewAsType(source, R.id.plugitem_icon, "field 'plugitemIcon'", ImageView.class);
    target.plugitemName = Utils.findRequiredViewAsType(source, R.id.plugitem_name, "field 'plugitemName'", LocalTextView.class);
    // The divider is left as a plain View, so its type is not checked.
    target.plugitemLine = Utils.findRequiredView(source, R.id.plugitem_line, "field 'plugitemLine'");
    target.plugitemDescription = Utils.findRequiredViewAsType(source, R.id.plugitem_description, "field 'plugitemDescription'", TextView.class);
    target.plugitemSwitch = Utils.findRequiredViewAsType(source, R.id.plugs_switch, "field 'plugitemSwitch'", IOSSwitch.class);
  }

  @Override
  public void unbind() {
    PlugsItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plugitemIcon = null;
    target.plugitemName = null;
    target.plugitemLine = null;
    target.plugitemDescription = null;
    target.plugitemSwitch = null;
  }
}
