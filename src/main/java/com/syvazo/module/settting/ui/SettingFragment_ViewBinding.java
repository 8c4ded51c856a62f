/*
 * Wires SettingFragment's back button, tab layout and pager from the inflated layout, and attaches
 * a click listener to the back button that holds the binding and the fragment. unbind nulls the
 * three fields, removes that listener, and throws if called a second time.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.MainFragmentViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View settingBackView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with the description naming the field and
    // click method.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'toBack'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
    settingBackView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
    target.settingTab = Utils.findRequiredViewAsType(source, R.id.setting_tab, "field 'settingTab'", CommonTabLayout.class);
    target.setttingViewpager = Utils.findRequiredViewAsType(source, R.id.settting_viewpager, "field 'setttingViewpager'", MainFragmentViewPager.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // The check throws on a second unbind, after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBack = null;
    target.settingTab = null;
    target.setttingViewpager = null;

    // The click source is kept so its listener can be removed here.
    settingBackView.setOnClickListener(null);
    settingBackView = null;
  }
}
