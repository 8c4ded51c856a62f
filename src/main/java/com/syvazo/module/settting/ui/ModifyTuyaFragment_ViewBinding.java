/*
 * Wires the views of ModifyTuyaFragment's layout to its fields and click methods, and undoes that
 * wiring. Back, the left icon and delete each get a debouncing listener that calls toClose, toSave
 * or toDeleteItem, and their views are kept for later removal. The title, type label, id text and
 * name input are only looked up and cast. unbind nulls all seven view fields and removes the three
 * listeners, throwing if it is called a second time.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ModifyTuyaFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and its null state is what makes a second unbind throw.
   */
  private ModifyTuyaFragment target;

  private View viewCommonBarBack;
  private View viewCommonBarLeftIcon;
  /**
   * Holds the delete button so its listener can be removed after the fragment's modifyNameDelete
   * field has been nulled.
   */
  private View viewDelete;

  public ModifyTuyaFragment_ViewBinding(final ModifyTuyaFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails, naming the field and method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    viewCommonBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_left_icon, "field 'commonBarLeftIcon' and method 'toSave'");
    target.commonBarLeftIcon = Utils.castView(view, R.id.common_bar_left_icon, "field 'commonBarLeftIcon'", ImageView.class);
    viewCommonBarLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave();
      }
    });
    // These three have no click method, so lookup and cast happen in one step and no reference is
    // kept.
    target.modifyPlugsType = Utils.findRequiredViewAsType(source, R.id.modify_plugs_type, "field 'modifyPlugsType'", LocalTextView.class);
    target.modifyPlugsId = Utils.findRequiredViewAsType(source, R.id.modify_plugs_id, "field 'modifyPlugsId'", TextView.class);
    target.modifyPlugsInput = Utils.findRequiredViewAsType(source, R.id.modify_plugs_input, "field 'modifyPlugsInput'", EditText.class);
    // The delete button must exist in the layout even when initData later hides it, because this
    // lookup is required.
    view = Utils.findRequiredView(source, R.id.modify_name_delete, "field 'modifyNameDelete' and method 'toDeleteItem'");
    target.modifyNameDelete = Utils.castView(view, R.id.modify_name_delete, "field 'modifyNameDelete'", LocalCustomButton.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDeleteItem();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTuyaFragment target = this.target;
    // Checking before nulling lets the local copy still reach the fragment for the field clears
    // that follow.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarLeftIcon = null;
    target.modifyPlugsType = null;
    target.modifyPlugsId = null;
    target.modifyPlugsInput = null;
    target.modifyNameDelete = null;

    // All three stored views get their listeners removed, matching the three installed in the
    // constructor.
    viewCommonBarBack.setOnClickListener(null);
    viewCommonBarBack = null;
    viewCommonBarLeftIcon.setOnClickListener(null);
    viewCommonBarLeftIcon = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
