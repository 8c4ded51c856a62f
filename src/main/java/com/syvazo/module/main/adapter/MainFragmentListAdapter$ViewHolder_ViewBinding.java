/*
 * Fills an event row holder's fields: the avatar, the row layout, the name, type, time and
 * status-time texts, and the status icon, all found by id in the row view. Unbind nulls each field
 * again. The string passed with every lookup names the field, and Utils uses it to report a view
 * that is missing or of the wrong type.
 */
package com.syvazo.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.CircularView;

public class MainFragmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainFragmentListAdapter.ViewHolder target;

  public MainFragmentListAdapter$ViewHolder_ViewBinding(MainFragmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainFragmentItemAvatar = Utils.findRequiredViewAsType(source, R.id.main_framgent_listview_item_avatar, "field 'mainFragmentItemAvatar'", CircularView.class);
    target.mainFragmentItem = Utils.findRequiredViewAsType(source, R.id.main_fragment_item_layout, "field 'mainFragmentItem'", RelativeLayout.class);
    target.mainFragmentListviewItemName = Utils.findRequiredViewAsType(source, R.id.main_fragment_listview_item_name, "field 'mainFragmentListviewItemName'", TextView.class);
    target.mainFragmentListviewItemTypeText = Utils.findRequiredViewAsType(source, R.id.main_fragment_listview_item_type_text, "field 'mainFragmentListviewItemTypeText'", TextView.class);
    target.mainFragmentListviewItemTimeText = Utils.findRequiredViewAsType(source, R.id.main_fragment_listview_item_time_text, "field 'mainFragmentListviewItemTimeText'", TextView.class);
    target.mainFragmentListviewItemStatusTime = Utils.findRequiredViewAsType(source, R.id.main_fragment_listview_item_status_time, "field 'mainFragmentListviewItemStatusTime'", TextView.class);
    target.mainFragmentListViewItenStatus = Utils.findRequiredViewAsType(source, R.id.main_fragment_listview_item_status, "field 'mainFragmentListViewItenStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFragmentListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second unbind throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFragmentItemAvatar = null;
    target.mainFragmentItem = null;
    target.mainFragmentListviewItemName = null;
    target.mainFragmentListviewItemTypeText = null;
    target.mainFragmentListviewItemTimeText = null;
    target.mainFragmentListviewItemStatusTime = null;
    target.mainFragmentListViewItenStatus = null;
  }
}
