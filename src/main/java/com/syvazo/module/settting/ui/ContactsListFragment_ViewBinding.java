/*
 * Finds the fragment's required views in source, assigns them to its fields and wires the list
 * item click and the two bar clicks to toItemClick, toAddContact and close. The views that got
 * listeners are kept so that unbind can detach those listeners and drop the fragment's references.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class ContactsListFragment_ViewBinding implements Unbinder {
  private ContactsListFragment target;

  private View contactListViewRef;
  private View leftBarView;
  private View backBarView;

  /**
   * The findRequired calls fail at once when an id is absent from the layout, naming the field or
   * method in the message.
   */
  public ContactsListFragment_ViewBinding(final ContactsListFragment fragment, View source) {
    target = fragment;

    fragment.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.contact_list_view, "field 'contactListView' and method 'toItemClick'");
    fragment.contactListView = Utils.castView(view, R.id.contact_list_view, "field 'contactListView'", ListView.class);
    contactListViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        fragment.toItemClick(p0, p1, p2, p3);
      }
    });
    fragment.contactNoSimHint = Utils.findRequiredViewAsType(source, R.id.contact_no_sim_hint, "field 'contactNoSimHint'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_left, "method 'toAddContact'");
    leftBarView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled, so
    // rapid taps do not open two sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.toAddContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
    backBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.close();
      }
    });
  }

  @Override
  public void unbind() {
    ContactsListFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.contactListView = null;
    target.contactNoSimHint = null;

    ((AdapterView<?>) contactListViewRef).setOnItemClickListener(null);
    contactListViewRef = null;
    leftBarView.setOnClickListener(null);
    leftBarView = null;
    backBarView.setOnClickListener(null);
    backBarView = null;
  }
}
