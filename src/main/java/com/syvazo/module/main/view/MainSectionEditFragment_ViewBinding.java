/*
 * ButterKnife binding for MainSectionEditFragment. The constructor looks up each bound view by id
 * in the inflated layout, assigns it to the fragment's field, and attaches debouncing click
 * listeners that call toClose and toSave. unbind reverses this by clearing the fields and
 * listeners, and it is the Unbinder the fragment stores and calls in onDestroyView.
 */
package com.syvazo.module.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class MainSectionEditFragment_ViewBinding implements Unbinder {
  private MainSectionEditFragment target;

  private View commonBarBackView;

  private View commonBarSaveView;

  public MainSectionEditFragment_ViewBinding(final MainSectionEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is absent, so each of these
    // views must exist in the layout.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", LocalTextView.class);
    commonBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_save, "field 'commonBarSave' and method 'toSave'");
    target.commonBarSave = Utils.castView(view, R.id.common_bar_save, "field 'commonBarSave'", LocalTextView.class);
    commonBarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave();
      }
    });
    target.commonBar = Utils.findRequiredViewAsType(source, R.id.common_bar, "field 'commonBar'", RelativeLayout.class);
    target.mainSectionEditView = Utils.findRequiredViewAsType(source, R.id.main_section_edit_view, "field 'mainSectionEditView'", RecyclerView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    MainSectionEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarSave = null;
    target.commonBar = null;
    target.mainSectionEditView = null;

    // Listeners are detached so the views stop referring back to the fragment through them.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    commonBarSaveView.setOnClickListener(null);
    commonBarSaveView = null;
  }
}
