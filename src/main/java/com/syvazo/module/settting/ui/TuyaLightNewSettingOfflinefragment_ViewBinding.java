/*
 * Wires the offline settings fragment's fields to views in its layout. Per the binding
 * descriptions, the right icon runs toEdit and the back icon runs toBack. The two clickable views
 * are kept for unbind, which clears all five bound fields and both listeners. A second call to
 * unbind throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class TuyaLightNewSettingOfflinefragment_ViewBinding implements Unbinder {
  private TuyaLightNewSettingOfflinefragment target;

  private View view2131624953;

  private View view2131624911;

  public TuyaLightNewSettingOfflinefragment_ViewBinding(final TuyaLightNewSettingOfflinefragment target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and the method for the error message thrown if the layout
    // lacks this view; clicking runs toEdit.
    view = Utils.findRequiredView(source, R.id.common_bar_right, "field 'commonBarRight' and method 'toEdit'");
    target.commonBarRight = Utils.castView(view, R.id.common_bar_right, "field 'commonBarRight'", ImageView.class);
    view2131624953 = view;
    view.setOnClickListener(new TuyaLightOfflineEditClickListener(this, target));
    target.tuyaLightStatus = Utils.findRequiredViewAsType(source, R.id.tuya_light_status, "field 'tuyaLightStatus'", LocalTextView.class);
    target.layoutOffline = Utils.findRequiredViewAsType(source, R.id.layout_offline, "field 'layoutOffline'", RelativeLayout.class);
    target.tuyaTitle = Utils.findRequiredViewAsType(source, R.id.tuya_title, "field 'tuyaTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'toBack'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
    view2131624911 = view;
    // Per the description, this click runs toBack, which removes the fragment.
    view.setOnClickListener(new TuyaLightOfflineBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    TuyaLightNewSettingOfflinefragment target = this.target;
    // Bindings can be cleared only once; target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarRight = null;
    target.tuyaLightStatus = null;
    target.layoutOffline = null;
    target.tuyaTitle = null;
    target.settingBack = null;

    // Detaching the listeners stops the views from keeping references to this binding and the
    // fragment.
    view2131624953.setOnClickListener(null);
    view2131624953 = null;
    view2131624911.setOnClickListener(null);
    view2131624911 = null;
  }
}
