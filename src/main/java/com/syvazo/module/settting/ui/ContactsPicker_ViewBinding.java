/*
 * Connects ContactsPicker's fields and bar buttons to the inflated view, and undoes the connection
 * on unbind. The constructor looks up each required view, throwing with the quoted description if
 * one is missing. It gives the left and back buttons click listeners that hold this binding and
 * the fragment. unbind clears the fragment reference first so that a second call throws, then
 * nulls the fields and detaches both listeners.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class ContactsPicker_ViewBinding implements Unbinder {
  private ContactsPicker fragment;

  /**
   * Kept so that unbind can detach the listener set on the left bar button.
   */
  private View leftBarView;

  private View backView;

  public ContactsPicker_ViewBinding(final ContactsPicker fragment, View source) {
    this.fragment = fragment;

    fragment.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    fragment.contactPickerListview = Utils.findRequiredViewAsType(source, R.id.contact_picker_listview, "field 'contactPickerListview'", ListView.class);
    fragment.contactSearch = Utils.findRequiredViewAsType(source, R.id.contact_search, "field 'contactSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_bar_left, "method 'toSave'");
    leftBarView = view;
    view.setOnClickListener(new ContactsPickerSaveClickListener(this, fragment));
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new ContactsPickerCloseClickListener(this, fragment));
  }

  @Override
  public void unbind() {
    ContactsPicker fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.commonBarTitle = null;
    fragment.contactPickerListview = null;
    fragment.contactSearch = null;

    leftBarView.setOnClickListener(null);
    leftBarView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
