/*
 * Connects a NewIpcItem.ViewHolder to one inflated row. The constructor looks up each of the eight
 * child views by id and stores it in the holder's matching field, and unbind clears those fields
 * again. ButterKnife's Utils.findRequired calls throw if an id is absent from the row, naming the
 * quoted field in the message. unbind may run once per binding; a second call throws
 * IllegalStateException.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class NewIpcItem$ViewHolder_ViewBinding implements Unbinder {
  private NewIpcItem.ViewHolder holder;

  public NewIpcItem$ViewHolder_ViewBinding(NewIpcItem.ViewHolder holder, View view) {
    this.holder = holder;

    holder.ipcItemIcon = Utils.findRequiredViewAsType(view, R.id.ipc_item_icon, "field 'ipcItemIcon'", ImageView.class);
    holder.ipcItemName = Utils.findRequiredViewAsType(view, R.id.ipc_item_name, "field 'ipcItemName'", LocalTextView.class);
    holder.ipcItemNor = Utils.findRequiredViewAsType(view, R.id.ipc_item_nor, "field 'ipcItemNor'", ImageView.class);
    holder.plugitemLine = Utils.findRequiredView(view, R.id.plugitem_line, "field 'plugitemLine'");
    holder.ipcItemVideo = Utils.findRequiredViewAsType(view, R.id.ipc_item_video, "field 'ipcItemVideo'", LocalTextView.class);
    holder.ipcItemStatus = Utils.findRequiredViewAsType(view, R.id.ipc_item_status, "field 'ipcItemStatus'", LocalTextView.class);
    holder.ipcItemVideoNor = Utils.findRequiredViewAsType(view, R.id.ipc_item_video_nor, "field 'ipcItemVideoNor'", ImageView.class);
    holder.ipcItemPlay = Utils.findRequiredViewAsType(view, R.id.ipc_item_play, "field 'ipcItemPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewIpcItem.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields is what makes a repeated unbind reach the exception
    // above.
    this.holder = null;

    holder.ipcItemIcon = null;
    holder.ipcItemName = null;
    holder.ipcItemNor = null;
    holder.plugitemLine = null;
    holder.ipcItemVideo = null;
    holder.ipcItemStatus = null;
    holder.ipcItemVideoNor = null;
    holder.ipcItemPlay = null;
  }
}
