/*
 * The lookup throws if the source has no homarm_list_header_name view or that view is not a
 * LocalTextView. unbind clears the field and throws if it is called a second time.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

/**
 * Binds the adapter's header field. PlugsItem reads header text through PlugHeaderViewHolder
 * instead.
 */
public class PlugsItem_ViewBinding implements Unbinder {
  private PlugsItem target;

  public PlugsItem_ViewBinding(PlugsItem target, View source) {
    this.target = target;

    target.homarmListHeaderName = Utils.findRequiredViewAsType(source, R.id.homarm_list_header_name, "field 'homarmListHeaderName'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    PlugsItem target = this.target;
    // target is nulled before the field is cleared, so the check above rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homarmListHeaderName = null;
  }
}
