/*
 * Wires the list fragment's fields to views found in its layout and connects click handling. Per
 * the binding descriptions, the back icon runs toClose, and the right icon and the finish button
 * run tiggerEdit. The three clickable views are kept so that unbind can later detach their
 * listeners. unbind clears every bound field and listener, and it may be called only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LineGridView;
import com.syvazo.ui.LocalTextView;

public class TuyaLightListagment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private TuyaLightListagment target;

  private View view2131624115;

  private View view2131624953;

  private View view2131624954;

  public TuyaLightListagment_ViewBinding(final TuyaLightListagment target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method for the error message thrown if the
    // layout lacks this view.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    view2131624115 = view;
    view.setOnClickListener(new TuyaLightListCloseClickListener(this, target));
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    // Both this icon and the finish button below lead to tiggerEdit, so either one toggles edit
    // mode.
    view = Utils.findRequiredView(source, R.id.common_bar_right, "field 'commonBarRight' and method 'tiggerEdit'");
    target.commonBarRight = Utils.castView(view, R.id.common_bar_right, "field 'commonBarRight'", ImageView.class);
    view2131624953 = view;
    view.setOnClickListener(new TuyaLightListEditClickListener(this, target));
    target.commonBar = Utils.findRequiredViewAsType(source, R.id.common_bar, "field 'commonBar'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.smart_plugs_list, "field 'listView'", LineGridView.class);
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.smart_plugin_finish, "field 'finishBtn' and method 'tiggerEdit'");
    target.finishBtn = Utils.castView(view, R.id.smart_plugin_finish, "field 'finishBtn'", LocalTextView.class);
    view2131624954 = view;
    view.setOnClickListener(new TuyaLightListEditButtonListener(this, target));
  }

  @Override
  public void unbind() {
    TuyaLightListagment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarRight = null;
    target.commonBar = null;
    target.listView = null;
    target.listviewEmpty = null;
    target.finishBtn = null;

    // Removing the listeners stops the views from keeping references to the listener objects,
    // which hold this binding and the target.
    view2131624115.setOnClickListener(null);
    view2131624115 = null;
    view2131624953.setOnClickListener(null);
    view2131624953 = null;
    view2131624954.setOnClickListener(null);
    view2131624954 = null;
  }
}
