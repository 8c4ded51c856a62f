/*
 * Binds APStepThreeFragment to its layout. Each required view is found by id, cast to its field
 * type and stored. The LAN label and the Back button get debouncing click listeners that call
 * toChooseLan and toBack, and the Wi-Fi list gets an item listener that calls toSetWifiPassword
 * with the clicked position. References to the three clickable views are kept so unbind can detach
 * their listeners after nulling every field.
 */
package com.syvazo.module.add.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.InnerListview;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class APStepThreeFragment_ViewBinding implements Unbinder {
  private APStepThreeFragment target;

  private View viewApStepThreeLan;

  private View viewApStepThreeWifi;

  private View viewApStepBack;

  public APStepThreeFragment_ViewBinding(final APStepThreeFragment target, View source) {
    this.target = target;

    View view;
    target.apStepThreeIcon = Utils.findRequiredViewAsType(source, R.id.ap_step_three_icon, "field 'apStepThreeIcon'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both. The
    // view is cast to LocalTextView for the field but keeps its plain View reference for the
    // listener.
    view = Utils.findRequiredView(source, R.id.ap_step_three_lan, "field 'apStepThreeLan' and method 'toChooseLan'");
    target.apStepThreeLan = Utils.castView(view, R.id.ap_step_three_lan, "field 'apStepThreeLan'", LocalTextView.class);
    viewApStepThreeLan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseLan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_step_three_wifi, "field 'apStepThreeWifi' and method 'toSetWifiPassword'");
    target.apStepThreeWifi = Utils.castView(view, R.id.ap_step_three_wifi, "field 'apStepThreeWifi'", InnerListview.class);
    viewApStepThreeWifi = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.toSetWifiPassword(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_step_back, "field 'apStepBack' and method 'toBack'");
    target.apStepBack = Utils.castView(view, R.id.ap_step_back, "field 'apStepBack'", LocalCustomButton.class);
    viewApStepBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    target.apStepThreeLanHint = Utils.findRequiredViewAsType(source, R.id.ap_step_three_lan_hint, "field 'apStepThreeLanHint'", LocalTextView.class);
    target.apStepThreeWifiHint = Utils.findRequiredViewAsType(source, R.id.ap_step_three_wifi_hint, "field 'apStepThreeWifiHint'", LocalTextView.class);
    target.apStepWifiRefresh = Utils.findRequiredViewAsType(source, R.id.ap_step_wifi_refresh, "field 'apStepWifiRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    APStepThreeFragment target = this.target;
    // The target check makes unbinding one-shot: target is nulled on the next line, so a repeated
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apStepThreeIcon = null;
    target.apStepThreeLan = null;
    target.apStepThreeWifi = null;
    target.apStepBack = null;
    target.apStepThreeLanHint = null;
    target.apStepThreeWifiHint = null;
    target.apStepWifiRefresh = null;

    viewApStepThreeLan.setOnClickListener(null);
    viewApStepThreeLan = null;
    ((AdapterView<?>) viewApStepThreeWifi).setOnItemClickListener(null);
    viewApStepThreeWifi = null;
    viewApStepBack.setOnClickListener(null);
    viewApStepBack = null;
  }
}
