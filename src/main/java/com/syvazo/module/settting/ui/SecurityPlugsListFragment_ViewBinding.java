/*
 * Connects SecurityPlugsListFragment to its layout: the constructor looks up the title, list and
 * empty-view fields by id, forwards list item clicks to toChangePlugName and back-button clicks to
 * toClose. unbind clears those fields and both listeners.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class SecurityPlugsListFragment_ViewBinding implements Unbinder {
  private SecurityPlugsListFragment target;

  private View securityListView;
  private View backView;

  public SecurityPlugsListFragment_ViewBinding(final SecurityPlugsListFragment target, View source) {
    this.target = target;

    View view;
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.security_listview, "field 'securityListview' and method 'toChangePlugName'");
    target.securityListview = Utils.castView(view, R.id.security_listview, "field 'securityListview'", SwipeMenuListView.class);
    securityListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The clicked row's position becomes the fragment's messageIndex.
        target.toChangePlugName(p2);
      }
    });
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
    backView = view;
    // Debounced listener suppresses rapid repeated back clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClose();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityPlugsListFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.securityListview = null;
    target.listviewEmpty = null;

    ((AdapterView<?>) securityListView).setOnItemClickListener(null);
    securityListView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
