/*
 * Looks up the five child views of one inflated row by id and stores them in the fields of an
 * IPCItem.ViewHolder, then sets those fields back to null on unbind. Each lookup through
 * findRequiredViewAsType throws at construction if the view is absent or has another type. The
 * held target reference is the only state, and clearing it lets unbind succeed just once.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.RoundRectImageview;

public class IPCItem$ViewHolder_ViewBinding implements Unbinder {
  private IPCItem.ViewHolder target;

  public IPCItem$ViewHolder_ViewBinding(IPCItem.ViewHolder target, View source) {
    this.target = target;

    target.ipcSnapshot = Utils.findRequiredViewAsType(source, R.id.ipc_snapshot, "field 'ipcSnapshot'", RoundRectImageview.class);
    target.ipcName = Utils.findRequiredViewAsType(source, R.id.ipc_name, "field 'ipcName'", TextView.class);
    target.ipcDescription = Utils.findRequiredViewAsType(source, R.id.ipc_description, "field 'ipcDescription'", TextView.class);
    target.ipcEdit = Utils.findRequiredViewAsType(source, R.id.ipc_edit, "field 'ipcEdit'", ImageView.class);
    target.ipcLine = Utils.findRequiredView(source, R.id.ipc_line, "field 'ipcLine'");
  }

  @Override
  public void unbind() {
    IPCItem.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipcSnapshot = null;
    target.ipcName = null;
    target.ipcDescription = null;
    target.ipcEdit = null;
    target.ipcLine = null;
  }
}
