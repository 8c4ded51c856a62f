/*
 * Connects ModifyPlugsFragment to the views under a layout root and detaches them again. The
 * constructor looks up each view by id and stores it in the fragment's fields, cast to the type
 * the fragment expects. For the six clickable views it also keeps a private reference and attaches
 * a listener built from this binding and the fragment. unbind() clears the fragment fields and
 * those listeners. It may run only once per binding: a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ModifyPlugsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as cleared and makes a repeated unbind()
   * fail.
   */
  private ModifyPlugsFragment target;

  /**
   * The six view fields exist only so unbind() can reach the clicked views to remove their
   * listeners after the fragment fields are cleared.
   */
  private View networkView;

  private View sirenSettingView;

  private View deleteView;

  private View moreSettingView;

  private View backView;

  private View saveView;

  public ModifyPlugsFragment_ViewBinding(final ModifyPlugsFragment target, View source) {
    this.target = target;

    View view;
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.modifyPlugsId = Utils.findRequiredViewAsType(source, R.id.modify_plugs_id, "field 'modifyPlugsId'", TextView.class);
    target.modifyPlugsInput = Utils.findRequiredViewAsType(source, R.id.modify_plugs_input, "field 'modifyPlugsInput'", EditText.class);
    target.modifyPlugsType = Utils.findRequiredViewAsType(source, R.id.modify_plugs_type, "field 'modifyPlugsType'", LocalTextView.class);
    // The view is looked up once and then cast, so the same instance serves as the fragment field
    // and as the listener host. The description string names both the field and the method, so a
    // missing id reports each.
    view = Utils.findRequiredView(source, R.id.modify_plugs_network, "field 'modifyPlugsNetwork' and method 'toNetWork'");
    target.modifyPlugsNetwork = Utils.castView(view, R.id.modify_plugs_network, "field 'modifyPlugsNetwork'", LocalTextView.class);
    networkView = view;
    view.setOnClickListener(new ModifyPlugsNetworkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.siren_setting, "field 'sirenSetting' and method 'toSirenSetting'");
    target.sirenSetting = Utils.castView(view, R.id.siren_setting, "field 'sirenSetting'", LocalTextView.class);
    sirenSettingView = view;
    view.setOnClickListener(new ModifyPlugsSirenClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.modify_name_delete, "field 'modifyNameDelete' and method 'toDeleteItem'");
    target.modifyNameDelete = Utils.castView(view, R.id.modify_name_delete, "field 'modifyNameDelete'", LocalCustomButton.class);
    deleteView = view;
    view.setOnClickListener(new ModifyPlugsDeleteItemClickListener(this, target));
    target.modifyPlugsHint = Utils.findRequiredViewAsType(source, R.id.modify_plugs_hint, "field 'modifyPlugsHint'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.modify_plugs_more_setting, "field 'modifyPlugsMoreSetting' and method 'toMoreSetting'");
    target.modifyPlugsMoreSetting = Utils.castView(view, R.id.modify_plugs_more_setting, "field 'modifyPlugsMoreSetting'", LocalTextView.class);
    moreSettingView = view;
    view.setOnClickListener(new ModifyPlugsMoreClickListener(this, target));
    // The back and save views get no fragment field; they are bound only for their click handlers.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
    backView = view;
    view.setOnClickListener(new ModifyPlugsCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.common_bar_left_icon, "method 'toSave'");
    saveView = view;
    view.setOnClickListener(new ModifyPlugsSaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    ModifyPlugsFragment target = this.target;
    // Checking before nulling means the second of two calls throws instead of dereferencing null
    // view fields.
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
    target.modifyPlugsMoreSetting = null;

    // Each listener was built with this binding and the fragment, so clearing it keeps the view
    // from holding either.
    networkView.setOnClickListener(null);
    networkView = null;
    sirenSettingView.setOnClickListener(null);
    sirenSettingView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    moreSettingView.setOnClickListener(null);
    moreSettingView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
