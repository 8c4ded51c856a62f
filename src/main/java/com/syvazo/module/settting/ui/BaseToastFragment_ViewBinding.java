/*
 * Binds BaseToastFragment's five views and gives the button a BaseToastCloseClick listener built
 * with this binding and the fragment. unbind nulls the fields and detaches the listener, and it
 * throws IllegalStateException if called again.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class BaseToastFragment_ViewBinding implements Unbinder {
  private BaseToastFragment target;

  /**
   * The button view is kept only so unbind can remove its listener.
   */
  private View baseToastBtnView;

  public BaseToastFragment_ViewBinding(final BaseToastFragment target, View source) {
    this.target = target;

    View view;
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.commonBar = Utils.findRequiredViewAsType(source, R.id.common_bar, "field 'commonBar'", RelativeLayout.class);
    target.baseToastIcon = Utils.findRequiredViewAsType(source, R.id.base_toast_icon, "field 'baseToastIcon'", ImageView.class);
    target.baseToastContent = Utils.findRequiredViewAsType(source, R.id.base_toast_content, "field 'baseToastContent'", LocalTextView.class);
    // The button is found once, cast into the field and given the listener. A missing id or wrong
    // type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.base_toast_btn, "field 'baseToastBtn' and method 'close'");
    target.baseToastBtn = Utils.castView(view, R.id.base_toast_btn, "field 'baseToastBtn'", LocalCustomButton.class);
    baseToastBtnView = view;
    view.setOnClickListener(new BaseToastCloseClick(this,target));
  }

  @Override
  public void unbind() {
    BaseToastFragment target = this.target;
    // this.target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.commonBar = null;
    target.baseToastIcon = null;
    target.baseToastContent = null;
    target.baseToastBtn = null;

    baseToastBtnView.setOnClickListener(null);
    baseToastBtnView = null;
  }
}
