/*
 * Binds WifiListFragment's views by id into its fields and attaches click listeners to the list,
 * back and right bar views. The three views are kept so that unbind can detach those listeners and
 * null the fragment's fields.
 */
package com.syvazo.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class WifiListFragment_ViewBinding implements Unbinder {
  private WifiListFragment target;

  private View choosePhoneZoneView;
  private View backView;
  private View rightView;

  /**
   * Each lookup raises an exception whose message names the field and method if the id is missing
   * from source.
   */
  public WifiListFragment_ViewBinding(final WifiListFragment target, View source) {
    this.target = target;

    View view;
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.choose_phone_zone_listview, "field 'choosePhoneZoneListview' and method 'toResult'");
    target.choosePhoneZoneListview = Utils.castView(view, R.id.choose_phone_zone_listview, "field 'choosePhoneZoneListview'", ListView.class);
    choosePhoneZoneView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new WifiListBindingItemClickListener(WifiListFragment_ViewBinding.this,target));
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new WifiListCloseClickListener(WifiListFragment_ViewBinding.this,target));
    view = Utils.findRequiredView(source, R.id.common_bar_right, "field 'commonBarRight' and method 'toSave'");
    target.commonBarRight = Utils.castView(view, R.id.common_bar_right, "field 'commonBarRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new WifiListSaveClickListener(WifiListFragment_ViewBinding.this,target));
  }

  @Override
  public void unbind() {
    WifiListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.choosePhoneZoneListview = null;
    target.commonBarBack = null;
    target.commonBarRight = null;

    ((AdapterView<?>) choosePhoneZoneView).setOnItemClickListener(null);
    choosePhoneZoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
