/*
 * Connects the fragment's annotated fields to views in its inflated layout and wires three click
 * handlers, then undoes both in unbind. The constructor looks up each view by id, casts it to the
 * field type and assigns it. For the back, save and language views it also keeps the view and sets
 * a debouncing listener that calls close, toSave or toChangeLanguage. unbind clears every field
 * and listener and may run only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class ChangeMessageFragment_ViewBinding implements Unbinder {
  private ChangeMessageFragment target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View commonBarBackView;
  private View commonBarLeftView;
  private View changeMessageTypeView;

  public ChangeMessageFragment_ViewBinding(final ChangeMessageFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_left, "field 'commonBarLeft' and method 'toSave'");
    target.commonBarLeft = Utils.castView(view, R.id.common_bar_left, "field 'commonBarLeft'", ImageView.class);
    commonBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_message_type, "field 'changeMessageType' and method 'toChangeLanguage'");
    target.changeMessageType = Utils.castView(view, R.id.change_message_type, "field 'changeMessageType'", LocalTextView.class);
    changeMessageTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeLanguage();
      }
    });
    target.changeMessageChooessNor = Utils.findRequiredViewAsType(source, R.id.change_message_chooess_nor, "field 'changeMessageChooessNor'", ImageView.class);
    target.changeMessageChooessHint = Utils.findRequiredViewAsType(source, R.id.change_message_chooess_hint, "field 'changeMessageChooessHint'", LocalTextView.class);
    target.changeMessageHint = Utils.findRequiredViewAsType(source, R.id.change_message_hint, "field 'changeMessageHint'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    ChangeMessageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarLeft = null;
    target.commonTitleBar = null;
    target.changeMessageType = null;
    target.changeMessageChooessNor = null;
    target.changeMessageChooessHint = null;
    target.changeMessageHint = null;

    // Detaching the listeners stops the views from calling into the fragment after unbind.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    commonBarLeftView.setOnClickListener(null);
    commonBarLeftView = null;
    changeMessageTypeView.setOnClickListener(null);
    changeMessageTypeView = null;
  }
}
