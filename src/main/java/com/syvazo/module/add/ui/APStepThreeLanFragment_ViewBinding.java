/*
 * Binds the LAN settings step layout to an APStepThreeLanFragment and routes clicks on the mode
 * label and the back and next buttons to its changeMode, toBack and toNext methods. The
 * constructor does every lookup at once, and unbind later clears the same fields and listeners.
 * The three click targets have their own fields because unbind nulls the fragment's fields before
 * it detaches the listeners.
 */
package com.syvazo.module.add.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class APStepThreeLanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private APStepThreeLanFragment target;

  private View modeView;
  private View backView;
  private View nextView;

  public APStepThreeLanFragment_ViewBinding(final APStepThreeLanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the inflated layout,
    // so a layout edit that drops the id fails here at binding time.
    view = Utils.findRequiredView(source, R.id.ap_step_three_lan_mode, "field 'apStepThreeLanMode' and method 'changeMode'");
    target.apStepThreeLanMode = Utils.castView(view, R.id.ap_step_three_lan_mode, "field 'apStepThreeLanMode'", LocalTextView.class);
    modeView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap calls changeMode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeMode();
      }
    });
    target.apStepLanIpv4 = Utils.findRequiredViewAsType(source, R.id.ap_step_lan_ipv4, "field 'apStepLanIpv4'", EditText.class);
    target.apStepLanMaskwork = Utils.findRequiredViewAsType(source, R.id.ap_step_lan_maskwork, "field 'apStepLanMaskwork'", EditText.class);
    target.apStepLanRouter = Utils.findRequiredViewAsType(source, R.id.ap_step_lan_router, "field 'apStepLanRouter'", EditText.class);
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNext();
      }
    });
    target.apStepLanDns = Utils.findRequiredViewAsType(source, R.id.ap_step_lan_dns, "field 'apStepLanDns'", EditText.class);
    target.apStepThreeIcon = Utils.findRequiredViewAsType(source, R.id.ap_step_three_icon, "field 'apStepThreeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    APStepThreeLanFragment target = this.target;
    // Unbinding works only once: a second call throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apStepThreeLanMode = null;
    target.apStepLanIpv4 = null;
    target.apStepLanMaskwork = null;
    target.apStepLanRouter = null;
    target.apStepBack = null;
    target.apStepNext = null;
    target.apStepLanDns = null;
    target.apStepThreeIcon = null;

    // Removing each listener drops the anonymous class's captured reference to target, so the view
    // tree no longer reaches the fragment.
    modeView.setOnClickListener(null);
    modeView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
