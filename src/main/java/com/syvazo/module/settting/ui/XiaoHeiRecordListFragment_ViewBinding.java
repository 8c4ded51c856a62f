/*
 * Connects XiaoHeiRecordListFragment's fields to views found in the given root by id. It routes
 * debounced clicks on the back icon to toClose and on the left icon to toSeletcTime. unbind then
 * clears both the fields and those listeners.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.HeaderListView;
import com.syvazo.ui.LocalTextView;

public class XiaoHeiRecordListFragment_ViewBinding implements Unbinder {
  private XiaoHeiRecordListFragment target;

  private View commonBarBackView;

  private View commonBarLeftIconView;

  /**
   * A missing required view makes findRequiredView throw. The click views are kept so that unbind
   * can detach their listeners.
   */
  public XiaoHeiRecordListFragment_ViewBinding(final XiaoHeiRecordListFragment target,
      View source) {
    this.target = target;

    View view;
    target.commonBarBack = Utils.castView(view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'"), R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toClose();
      }
    });
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.commonBarLeftIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.common_bar_left_icon, "field 'commonBarLeftIcon' and method 'toSeletcTime'"), R.id.common_bar_left_icon, "field 'commonBarLeftIcon'", ImageView.class);
    commonBarLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSeletcTime();
      }
    });
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", HeaderListView.class);
  }

  @Override
  public void unbind() {
    XiaoHeiRecordListFragment target = this.target;
    // Nulling target makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarLeftIcon = null;
    target.recordListView = null;

    // Detaches the listeners so the views no longer call into the released fragment.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    commonBarLeftIconView.setOnClickListener(null);
    commonBarLeftIconView = null;
  }
}
