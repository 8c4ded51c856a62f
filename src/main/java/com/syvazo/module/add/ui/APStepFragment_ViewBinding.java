/*
 * Connects APStepFragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and assigns it, then wires the Back and Next buttons to toBack and
 * toNext through debouncing click listeners. The two button views are kept so unbind can detach
 * their listeners after clearing the fragment's fields.
 */
package com.syvazo.module.add.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class APStepFragment_ViewBinding implements Unbinder {
  private APStepFragment target;

  private View viewApStepBack;

  private View viewApStepNext;

  public APStepFragment_ViewBinding(final APStepFragment target, View source) {
    this.target = target;

    View view;
    target.apStepHint1 = Utils.findRequiredViewAsType(source, R.id.ap_step_hint_1, "field 'apStepHint1'", LocalTextView.class);
    target.apStepHint2 = Utils.findRequiredViewAsType(source, R.id.ap_step_hint_2, "field 'apStepHint2'", LocalTextView.class);
    target.apStepHint3 = Utils.findRequiredViewAsType(source, R.id.ap_step_hint_3, "field 'apStepHint3'", LocalTextView.class);
    // The description names both the field and the method, so an error raised for a missing view
    // names both.
    view = Utils.findRequiredView(source, R.id.ap_step_back, "field 'apStepBack' and method 'toBack'");
    target.apStepBack = Utils.castView(view, R.id.ap_step_back, "field 'apStepBack'", LocalCustomButton.class);
    viewApStepBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_step_next, "field 'apStepNext' and method 'toNext'");
    target.apStepNext = Utils.castView(view, R.id.ap_step_next, "field 'apStepNext'", LocalCustomButton.class);
    viewApStepNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    target.apStepIcon = Utils.findRequiredViewAsType(source, R.id.ap_step_icon, "field 'apStepIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    APStepFragment target = this.target;
    // target doubles as the bound flag. It is nulled right after this check, so a second unbind
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apStepHint1 = null;
    target.apStepHint2 = null;
    target.apStepHint3 = null;
    target.apStepBack = null;
    target.apStepNext = null;
    target.apStepIcon = null;

    // The listeners are removed so the button views no longer reference the fragment through them.
    viewApStepBack.setOnClickListener(null);
    viewApStepBack = null;
    viewApStepNext.setOnClickListener(null);
    viewApStepNext = null;
  }
}
