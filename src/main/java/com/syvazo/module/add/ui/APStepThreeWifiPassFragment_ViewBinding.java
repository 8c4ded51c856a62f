/*
 * Connects the Wi-Fi password step's layout to an APStepThreeWifiPassFragment. The constructor
 * looks up ten views by id, stores them in the fragment's fields, and sends clicks on the two eye
 * icons and the back and next buttons to toShowNextPassword, toShowConfirmPassword, toBack and
 * toNext. unbind reverses this by nulling the same fields and detaching the four listeners, and it
 * can run only once.
 */
package com.syvazo.module.add.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;

public class APStepThreeWifiPassFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a later unbind call sees null and throws.
   */
  private APStepThreeWifiPassFragment target;

  /**
   * The four click targets are stored apart from the fragment's fields because unbind clears those
   * fields before it detaches the listeners.
   */
  private View passwordIconView;
  private View confirmIconView;
  private View backView;
  private View nextView;

  public APStepThreeWifiPassFragment_ViewBinding(final APStepThreeWifiPassFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks that the view exists and has the given class, and throws with
    // the field description if not, so a renamed id or a changed widget class fails here at bind
    // time.
    target.apStepWifiPassName = Utils.findRequiredViewAsType(source, R.id.ap_step_wifi_pass_name, "field 'apStepWifiPassName'", EditText.class);
    target.apStepWifiPassPassword = Utils.findRequiredViewAsType(source, R.id.ap_step_wifi_pass_password, "field 'apStepWifiPassPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ap_step_wifi_pass_password_icon, "field 'apStepWifiPassPasswordIcon' and method 'toShowNextPassword'");
    target.apStepWifiPassPasswordIcon = Utils.castView(view, R.id.ap_step_wifi_pass_password_icon, "field 'apStepWifiPassPasswordIcon'", ImageView.class);
    passwordIconView = view;
    // The debouncing listener ignores a tap that arrives while the previous one is still being
    // handled, so a quick double tap reveals the password once instead of revealing it and hiding
    // it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShowNextPassword();
      }
    });
    target.apStepWifiPassPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.ap_step_wifi_pass_password_confirm, "field 'apStepWifiPassPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ap_step_wifi_pass_password_confirm_icon, "field 'apStepWifiPassPasswordConfirmIcon' and method 'toShowConfirmPassword'");
    target.apStepWifiPassPasswordConfirmIcon = Utils.castView(view, R.id.ap_step_wifi_pass_password_confirm_icon, "field 'apStepWifiPassPasswordConfirmIcon'", ImageView.class);
    confirmIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShowConfirmPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_step_back, "field 'apStepBack' and method 'toBack'");
    target.apStepBack = Utils.castView(view, R.id.ap_step_back, "field 'apStepBack'", LocalCustomButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_step_next, "field 'apStepNext' and method 'toNext'");
    target.apStepNext = Utils.castView(view, R.id.ap_step_next, "field 'apStepNext'", LocalCustomButton.class);
    nextView = view;
    // The same debouncing applies to Confirm: a double tap runs toNext once, so only one
    // connection request goes out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNext();
      }
    });
    target.apStepThreeIcon = Utils.findRequiredViewAsType(source, R.id.ap_step_three_icon, "field 'apStepThreeIcon'", ImageView.class);
    target.wifiRemember = Utils.findRequiredViewAsType(source, R.id.wifi_remember, "field 'wifiRemember'", CheckBox.class);
    target.apStepBtnLayout = Utils.findRequiredViewAsType(source, R.id.ap_step_btn_layout, "field 'apStepBtnLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    APStepThreeWifiPassFragment target = this.target;
    // Unbinding works only once; the check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apStepWifiPassName = null;
    target.apStepWifiPassPassword = null;
    target.apStepWifiPassPasswordIcon = null;
    target.apStepWifiPassPasswordConfirm = null;
    target.apStepWifiPassPasswordConfirmIcon = null;
    target.apStepBack = null;
    target.apStepNext = null;
    target.apStepThreeIcon = null;
    target.wifiRemember = null;
    target.apStepBtnLayout = null;

    // Detaching each listener drops the anonymous class's captured reference to target, so the
    // views no longer keep the fragment reachable.
    passwordIconView.setOnClickListener(null);
    passwordIconView = null;
    confirmIconView.setOnClickListener(null);
    confirmIconView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
