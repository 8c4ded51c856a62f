/*
 * Binds the adapter's homarmListHeaderName field to the header text view found in the given view,
 * and unbind clears it. A missing id throws, and a second unbind throws IllegalStateException
 * because the target reference is cleared first.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class NewIpcItem_ViewBinding implements Unbinder {
  private NewIpcItem target;

  public NewIpcItem_ViewBinding(NewIpcItem target, View view) {
    this.target = target;

    target.homarmListHeaderName = Utils.findRequiredViewAsType(view, R.id.homarm_list_header_name, "field 'homarmListHeaderName'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    NewIpcItem target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.homarmListHeaderName = null;
  }
}
