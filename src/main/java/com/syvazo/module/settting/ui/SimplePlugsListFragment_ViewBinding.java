/*
 * Connects SimplePlugsListFragment to its layout: the constructor resolves each required view,
 * assigns the typed fields and attaches listeners that route list item taps, the bottom button and
 * the back button to the fragment. unbind clears those fields and detaches all three listeners,
 * and throws if called a second time.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class SimplePlugsListFragment_ViewBinding implements Unbinder {
  private SimplePlugsListFragment target;

  /**
   * The three listener-bearing views are kept here so unbind can detach listeners after the
   * fragment's fields are nulled.
   */
  private View viewSmartPlugsList;

  private View viewSmartListBottomBtn;

  private View viewCommonBarBack;

  public SimplePlugsListFragment_ViewBinding(final SimplePlugsListFragment target, View source) {
    this.target = target;

    View view;
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    // The description string names the field and method in the failure raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.smart_plugs_list, "field 'smartPlugsList' and method 'toChangePlugName'");
    target.smartPlugsList = Utils.castView(view, R.id.smart_plugs_list, "field 'smartPlugsList'", SwipeMenuListView.class);
    // The list is cast to AdapterView to install the item listener that calls toChangePlugName.
    viewSmartPlugsList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new PlugNameClickListener(this,target));
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
    target.smartListBottomLeftIcon = Utils.findRequiredViewAsType(source, R.id.smart_list_bottom_left_icon, "field 'smartListBottomLeftIcon'", ImageView.class);
    target.smartListBottomText = Utils.findRequiredViewAsType(source, R.id.smart_list_bottom_text, "field 'smartListBottomText'", LocalTextView.class);
    target.smartListBottomLine = Utils.findRequiredViewAsType(source, R.id.smart_list_bottom_line, "field 'smartListBottomLine'", ImageView.class);
    target.smartListBottomGoto = Utils.findRequiredViewAsType(source, R.id.smart_list_bottom_goto, "field 'smartListBottomGoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.smart_list_bottom_btn, "field 'smartListBottomBtn' and method 'toCustomRemote'");
    target.smartListBottomBtn = Utils.castView(view, R.id.smart_list_bottom_btn, "field 'smartListBottomBtn'", RelativeLayout.class);
    viewSmartListBottomBtn = view;
    view.setOnClickListener(new CustomRemoteClickListener(this,target));
    // The back button is looked up only for its click listener, since no fragment field is bound
    // to it.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
    viewCommonBarBack = view;
    view.setOnClickListener(new SimplePlugsCloseClickListener(this,target));
  }

  @Override
  public void unbind() {
    SimplePlugsListFragment target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the saved views below still hold listeners referencing this
    // binding and the fragment, so each listener is removed as well.
    target.commonBarTitle = null;
    target.smartPlugsList = null;
    target.listviewEmpty = null;
    target.smartListBottomLeftIcon = null;
    target.smartListBottomText = null;
    target.smartListBottomLine = null;
    target.smartListBottomGoto = null;
    target.smartListBottomBtn = null;

    ((AdapterView<?>) viewSmartPlugsList).setOnItemClickListener(null);
    viewSmartPlugsList = null;
    viewSmartListBottomBtn.setOnClickListener(null);
    viewSmartListBottomBtn = null;
    viewCommonBarBack.setOnClickListener(null);
    viewCommonBarBack = null;
  }
}
