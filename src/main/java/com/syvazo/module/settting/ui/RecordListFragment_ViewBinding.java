/*
 * Connects RecordListFragment's annotated fields and click methods to views in an inflated layout,
 * and later undoes that link. The constructor finds each required id in source, stores the view in
 * the fragment's field, and attaches click listeners that call toClose and toSeletcTime. unbind
 * clears those fields and listeners and can succeed only once.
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

public class RecordListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment and the two clickable views so that unbind can detach their listeners.
   */
  private RecordListFragment target;

  private View commonBarBackView;
  private View commonBarLeftIconView;

  public RecordListFragment_ViewBinding(final RecordListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; its message names both the field and the
    // method bound to it.
    target.commonBarBack = Utils.castView(view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'"), R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling toClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClose();
      }
    });
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.commonBarLeftIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.common_bar_left_icon, "field 'commonBarLeftIcon' and method 'toSeletcTime'"), R.id.common_bar_left_icon, "field 'commonBarLeftIcon'", ImageView.class);
    commonBarLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSeletcTime();
      }
    });
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", HeaderListView.class);
  }

  @Override
  public void unbind() {
    RecordListFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarLeftIcon = null;
    target.recordListView = null;

    // Removing the listeners stops these views from calling back into the fragment.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    commonBarLeftIconView.setOnClickListener(null);
    commonBarLeftIconView = null;
  }
}
