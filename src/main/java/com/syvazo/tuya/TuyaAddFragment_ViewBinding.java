/*
 * ButterKnife binding for TuyaAddFragment. Its constructor, run by ButterKnife.bind, finds every
 * annotated view in the inflated root and stores it in the fragment's fields. It also attaches
 * click listeners to the back icon and the Next button. unbind reverses this and may run only
 * once; a second call throws IllegalStateException.
 */
package com.syvazo.tuya;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class TuyaAddFragment_ViewBinding implements Unbinder {
  private TuyaAddFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View commonBarBackView;

  private View nextView;

  public TuyaAddFragment_ViewBinding(final TuyaAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id; the same View is
    // then cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    view.setOnClickListener(new TuyaAddCloseClick(this, target));
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.commonBarLeftIcon = Utils.findRequiredViewAsType(source, R.id.common_bar_left_icon, "field 'commonBarLeftIcon'", ImageView.class);
    target.addTuyaIcon = Utils.findRequiredViewAsType(source, R.id.add_tuya_icon, "field 'addTuyaIcon'", ImageView.class);
    target.addTuyaHint = Utils.findRequiredViewAsType(source, R.id.add_tuya_hint, "field 'addTuyaHint'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.add_tuya_next, "field 'next' and method 'toNext'");
    target.next = Utils.castView(view, R.id.add_tuya_next, "field 'next'", LocalCustomButton.class);
    nextView = view;
    view.setOnClickListener(new TuyaAddNextClick(this, target));
  }

  @Override
  public void unbind() {
    TuyaAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarLeftIcon = null;
    target.addTuyaIcon = null;
    target.addTuyaHint = null;
    target.next = null;

    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
