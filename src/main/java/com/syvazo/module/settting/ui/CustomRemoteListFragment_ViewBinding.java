/*
 * Binds CustomRemoteListFragment's bar, hint and list fields to the inflated layout, and attaches
 * click listeners to the back and left bar buttons; unbind reverses all of it. Each of the two
 * buttons is looked up once and used both as an ImageView field and as a click target. A missing
 * or wrongly typed view throws, with the quoted description naming the field and method.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class CustomRemoteListFragment_ViewBinding implements Unbinder {
  private CustomRemoteListFragment fragment;

  /**
   * Held only so that unbind can remove the listeners it set.
   */
  private View backView;

  private View leftBarView;

  public CustomRemoteListFragment_ViewBinding(final CustomRemoteListFragment fragment,
      View source) {
    this.fragment = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    fragment.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new CustomRemoteCloseClickListener(this, fragment));
    fragment.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_left, "field 'commonBarLeft' and method 'toSave'");
    fragment.commonBarLeft = Utils.castView(view, R.id.common_bar_left, "field 'commonBarLeft'", ImageView.class);
    leftBarView = view;
    view.setOnClickListener(new CustomRemoteSaveClickListener(this, fragment));
    fragment.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", RelativeLayout.class);
    fragment.customRemoteHint = Utils.findRequiredViewAsType(source, R.id.custom_remote_hint, "field 'customRemoteHint'", LocalTextView.class);
    fragment.customRemoteListview = Utils.findRequiredViewAsType(source, R.id.custom_remote_listview, "field 'customRemoteListview'", ListView.class);
  }

  @Override
  public void unbind() {
    CustomRemoteListFragment fragment = this.fragment;
    // fragment is cleared just below, so a second unbind throws here.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.commonBarBack = null;
    fragment.commonBarTitle = null;
    fragment.commonBarLeft = null;
    fragment.commonTitleBar = null;
    fragment.customRemoteHint = null;
    fragment.customRemoteListview = null;

    // Removing the listeners releases their references to the fragment once its view is gone.
    backView.setOnClickListener(null);
    backView = null;

    leftBarView.setOnClickListener(null);
    leftBarView = null;
  }
}
