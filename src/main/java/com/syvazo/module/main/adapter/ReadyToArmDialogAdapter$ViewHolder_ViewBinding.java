/*
 * Fills a ready-to-arm dialog row holder's plugin name and id fields with the LocalTextView views
 * found by id, and nulls them on unbind. The first unbind clears target, so a second unbind throws
 * instead of clearing the fields again.
 */
package com.syvazo.module.main.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class ReadyToArmDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadyToArmDialogAdapter.ViewHolder target;

  public ReadyToArmDialogAdapter$ViewHolder_ViewBinding(
      ReadyToArmDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pluginName = Utils.findRequiredViewAsType(source, R.id.plugin_name, "field 'pluginName'", LocalTextView.class);
    target.pluginId = Utils.findRequiredViewAsType(source, R.id.plugin_id, "field 'pluginId'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    ReadyToArmDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pluginName = null;
    target.pluginId = null;
  }
}
