/*
 * Binds eight views of the doorbell naming layout into ModifyDoorBellFragment's fields and
 * connects the back and save icons of the common bar to toClose and toSave. Lookups throw if an id
 * is missing or has the wrong class, so the layout must contain every one, including rows the
 * fragment later hides. Only the two clickable views are kept here, so unbind can detach their
 * listeners. unbind may run once; a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ModifyDoorBellFragment_ViewBinding implements Unbinder {
  private ModifyDoorBellFragment target;

  /**
   * Kept only so unbind can remove the click listener, since no fragment field refers to this
   * view.
   */
  private View commonBarBackView;

  private View commonBarLeftIconView;

  public ModifyDoorBellFragment_ViewBinding(final ModifyDoorBellFragment target, View source) {
    this.target = target;

    View view;
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.modifyPlugsId = Utils.findRequiredViewAsType(source, R.id.modify_plugs_id, "field 'modifyPlugsId'", TextView.class);
    target.modifyPlugsInput = Utils.findRequiredViewAsType(source, R.id.modify_plugs_input, "field 'modifyPlugsInput'", EditText.class);
    target.modifyPlugsType = Utils.findRequiredViewAsType(source, R.id.modify_plugs_type, "field 'modifyPlugsType'", LocalTextView.class);
    // The network, siren, delete and hint rows are still bound so initData can hide them.
    target.modifyPlugsNetwork = Utils.findRequiredViewAsType(source, R.id.modify_plugs_network, "field 'modifyPlugsNetwork'", LocalTextView.class);
    target.sirenSetting = Utils.findRequiredViewAsType(source, R.id.siren_setting, "field 'sirenSetting'", LocalTextView.class);
    target.modifyNameDelete = Utils.findRequiredViewAsType(source, R.id.modify_name_delete, "field 'modifyNameDelete'", LocalCustomButton.class);
    target.modifyPlugsHint = Utils.findRequiredViewAsType(source, R.id.modify_plugs_hint, "field 'modifyPlugsHint'", LocalTextView.class);
    // The description names only the handler, because the back icon has a listener but no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
    commonBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_bar_left_icon, "method 'toSave'");
    commonBarLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyDoorBellFragment target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.modifyPlugsId = null;
    target.modifyPlugsInput = null;
    target.modifyPlugsType = null;
    target.modifyPlugsNetwork = null;
    target.sirenSetting = null;
    target.modifyNameDelete = null;
    target.modifyPlugsHint = null;

    // The listeners capture the fragment, so they are removed before the view references are
    // dropped.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    commonBarLeftIconView.setOnClickListener(null);
    commonBarLeftIconView = null;
  }
}
