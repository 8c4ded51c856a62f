/*
 * Fills and clears the eight view fields of a NewIpcItemViewHolder. The constructor finds each id
 * in the source view and casts it, and unbind later sets the fields to null. It is reached through
 * ButterKnife.bind in the holder's constructor, and each binding can be unbound only once.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class NewIpcItemViewHolder_ViewBinding implements Unbinder {
  private NewIpcItemViewHolder target;

  public NewIpcItemViewHolder_ViewBinding(NewIpcItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is absent or the view
    // has another type, so a layout missing any of these ids cannot be bound.
    target.ipcItemIcon = Utils.findRequiredViewAsType(source, R.id.ipc_item_icon, "field 'ipcItemIcon'", ImageView.class);
    target.ipcItemName = Utils.findRequiredViewAsType(source, R.id.ipc_item_name, "field 'ipcItemName'", LocalTextView.class);
    target.ipcItemNor = Utils.findRequiredViewAsType(source, R.id.ipc_item_nor, "field 'ipcItemNor'", ImageView.class);
    // The divider stays a plain View, so no cast is checked for it.
    target.plugitemLine = Utils.findRequiredView(source, R.id.plugitem_line, "field 'plugitemLine'");
    target.ipcItemVideo = Utils.findRequiredViewAsType(source, R.id.ipc_item_video, "field 'ipcItemVideo'", LocalTextView.class);
    target.ipcItemStatus = Utils.findRequiredViewAsType(source, R.id.ipc_item_status, "field 'ipcItemStatus'", LocalTextView.class);
    target.ipcItemVideoNor = Utils.findRequiredViewAsType(source, R.id.ipc_item_video_nor, "field 'ipcItemVideoNor'", ImageView.class);
    target.ipcItemPlay = Utils.findRequiredViewAsType(source, R.id.ipc_item_play, "field 'ipcItemPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewIpcItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipcItemIcon = null;
    target.ipcItemName = null;
    target.ipcItemNor = null;
    target.plugitemLine = null;
    target.ipcItemVideo = null;
    target.ipcItemStatus = null;
    target.ipcItemVideoNor = null;
    target.ipcItemPlay = null;
  }
}
