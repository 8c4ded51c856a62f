/*
 * Finds the thumbnail image view and the name text view of an inflated item by id and assigns them
 * to an IPCThumbnailAdapter.ViewHolder, and unbind sets both back to null. Either lookup throws if
 * its view is missing or of another type, and clearing the target reference makes a second unbind
 * throw.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class IPCThumbnailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IPCThumbnailAdapter.ViewHolder target;

  public IPCThumbnailAdapter$ViewHolder_ViewBinding(IPCThumbnailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ipcThumbnailImageview = Utils.findRequiredViewAsType(source, R.id.ipc_thumbnail_imageview, "field 'ipcThumbnailImageview'", ImageView.class);
    target.ipcThumbnailName = Utils.findRequiredViewAsType(source, R.id.ipc_thumbnail_namw, "field 'ipcThumbnailName'", TextView.class);
  }

  @Override
  public void unbind() {
    IPCThumbnailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipcThumbnailImageview = null;
    target.ipcThumbnailName = null;
  }
}
