/*
 * Fills a CustomRemoteAdapter.ViewHolder's name text and checkbox from a row view when
 * constructed, and nulls them in unbind; a second unbind finds the target already cleared and
 * throws.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class CustomRemoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomRemoteAdapter.ViewHolder target;

  public CustomRemoteAdapter$ViewHolder_ViewBinding(CustomRemoteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, and the
    // quoted string names the field in that error.
    target.customRemoteName = Utils.findRequiredViewAsType(source, R.id.custom_remote_name, "field 'customRemoteName'", TextView.class);
    target.customRemoteCheckbox = Utils.findRequiredViewAsType(source, R.id.custom_remote_checkbox, "field 'customRemoteCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CustomRemoteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRemoteName = null;
    target.customRemoteCheckbox = null;
  }
}
