/*
 * Binds the views of SmartPlugsListFragment's layout to its fields and wires three of them to its
 * methods. The back image calls toClose, while the bar's right image and the smart_plugin_finish
 * text both call tiggerEdit. The constructor looks up every view in the given root, so the layout
 * must contain all seven ids. unbind then clears the fields and listeners, and may be called only
 * once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LineGridView;
import com.syvazo.ui.LocalTextView;

public class SmartPlugsListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SmartPlugsListFragment target;

  /**
   * Clicked views are kept here as well as on the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View commonBarBackView;

  private View commonBarRightView;

  private View smartPluginFinishView;

  public SmartPlugsListFragment_ViewBinding(final SmartPlugsListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent,
    // rather than returning null.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls toClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_right, "field 'commonBarRight' and method 'tiggerEdit'");
    target.commonBarRight = Utils.castView(view, R.id.common_bar_right, "field 'commonBarRight'", ImageView.class);
    commonBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tiggerEdit();
      }
    });
    target.commonBar = Utils.findRequiredViewAsType(source, R.id.common_bar, "field 'commonBar'", RelativeLayout.class);
    target.smartPlugsList = Utils.findRequiredViewAsType(source, R.id.smart_plugs_list, "field 'smartPlugsList'", LineGridView.class);
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
    // Two views share the tiggerEdit handler, so the bar's right image and the finish text reach
    // the same method.
    view = Utils.findRequiredView(source, R.id.smart_plugin_finish, "field 'smartPluginFinish' and method 'tiggerEdit'");
    target.smartPluginFinish = Utils.castView(view, R.id.smart_plugin_finish, "field 'smartPluginFinish'", LocalTextView.class);
    smartPluginFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tiggerEdit();
      }
    });
  }

  @Override
  public void unbind() {
    SmartPlugsListFragment target = this.target;
    // A second call finds target already null and fails here instead of touching listeners that
    // were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarRight = null;
    target.commonBar = null;
    target.smartPlugsList = null;
    target.listviewEmpty = null;
    target.smartPluginFinish = null;

    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    commonBarRightView.setOnClickListener(null);
    commonBarRightView = null;
    smartPluginFinishView.setOnClickListener(null);
    smartPluginFinishView = null;
  }
}
