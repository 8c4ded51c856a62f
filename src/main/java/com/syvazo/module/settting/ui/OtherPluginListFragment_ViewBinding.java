/*
 * Binds the views of the plugin list screen into OtherPluginListFragment's fields, attaches an
 * item click listener to the list and a click listener to the back control, and removes both again
 * in unbind. Those two controls are kept here only so unbind can detach their listeners. unbind
 * may run only once, because the target reference it clears makes a second call throw.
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

public class OtherPluginListFragment_ViewBinding implements Unbinder {
  /**
   * The target fragment; null after unbind.
   */
  private OtherPluginListFragment pluginListFragment;

  private View pluginListView;

  private View backBtn;

  public OtherPluginListFragment_ViewBinding(final OtherPluginListFragment target, View source) {
    this.pluginListFragment = target;

    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    // The list is fetched as a plain View so it can be stored and cast. setOnItemClickListener
    // belongs to AdapterView, which is why the cast is needed.
    View view = Utils.findRequiredView(source, R.id.smart_plugs_list, "field 'smartPlugsList' and method 'toChangePlugName'");
    target.smartPlugsList = Utils.castView(view, R.id.smart_plugs_list, "field 'smartPlugsList'", SwipeMenuListView.class);
    pluginListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new OtherPluginItemClickListener(this, target));
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
    target.smartListBottomLeftIcon = Utils.findRequiredViewAsType(source, R.id.smart_list_bottom_left_icon, "field 'smartListBottomLeftIcon'", ImageView.class);
    target.smartListBottomText = Utils.findRequiredViewAsType(source, R.id.smart_list_bottom_text, "field 'smartListBottomText'", LocalTextView.class);
    target.smartListBottomLine = Utils.findRequiredViewAsType(source, R.id.smart_list_bottom_line, "field 'smartListBottomLine'", ImageView.class);
    target.smartListBottomGoto = Utils.findRequiredViewAsType(source, R.id.smart_list_bottom_goto, "field 'smartListBottomGoto'", ImageView.class);
    target.smartListBottomBtn = Utils.findRequiredViewAsType(source, R.id.smart_list_bottom_btn, "field 'smartListBottomBtn'", RelativeLayout.class);
    // The back control has no fragment field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
    backBtn = view;
    view.setOnClickListener(new OtherPluginCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Clearing the target first makes any repeated call throw an IllegalStateException.
    OtherPluginListFragment target = this.pluginListFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.pluginListFragment = null;

    // The fragment's fields are nulled before the listeners are removed. The list needs the same
    // AdapterView cast here as in the constructor.
    target.commonBarTitle = null;
    target.smartPlugsList = null;
    target.listviewEmpty = null;
    target.smartListBottomLeftIcon = null;
    target.smartListBottomText = null;
    target.smartListBottomLine = null;
    target.smartListBottomGoto = null;
    target.smartListBottomBtn = null;

    ((AdapterView<?>) pluginListView).setOnItemClickListener(null);
    pluginListView = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
