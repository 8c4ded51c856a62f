/*
 * Connects SOSFragment's annotated fields to views in the inflated layout and routes the stop and
 * ignore buttons to toStop and toIgnore. The constructor fills each field and throws when a
 * required view is missing or has another type. unbind reverses this by nulling the fields and
 * detaching both click listeners, and it may be called only once.
 */
package com.syvazo.module.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.CircularView;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.TimeTextView;

public class SOSFragment_ViewBinding implements Unbinder {
  private SOSFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View sosStopView;

  private View sosIgnoreView;

  public SOSFragment_ViewBinding(final SOSFragment target, View source) {
    this.target = target;

    View view;
    target.sosTitle = Utils.findRequiredViewAsType(source, R.id.sos_title, "field 'sosTitle'", LocalTextView.class);
    target.sosAvator = Utils.findRequiredViewAsType(source, R.id.sos_avator, "field 'sosAvator'", CircularView.class);
    target.sosName = Utils.findRequiredViewAsType(source, R.id.sos_name, "field 'sosName'", TextView.class);
    target.sosDescription = Utils.findRequiredViewAsType(source, R.id.sos_description, "field 'sosDescription'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.sos_stop, "field 'sosStop' and method 'toStop'");
    target.sosStop = Utils.castView(view, R.id.sos_stop, "field 'sosStop'", LocalCustomButton.class);
    sosStopView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick double
    // tap calls toStop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStop();
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_ignore, "field 'sosIgnore' and method 'toIgnore'");
    target.sosIgnore = Utils.castView(view, R.id.sos_ignore, "field 'sosIgnore'", LocalCustomButton.class);
    sosIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIgnore();
      }
    });
    target.sosTime = Utils.findRequiredViewAsType(source, R.id.sos_time, "field 'sosTime'", TimeTextView.class);
    target.sosIntimidationDescription = Utils.findRequiredViewAsType(source, R.id.sos_intimidation_description, "field 'sosIntimidationDescription'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    SOSFragment target = this.target;
    // target is cleared before the fields are, so a second unbind throws IllegalStateException
    // instead of touching null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sosTitle = null;
    target.sosAvator = null;
    target.sosName = null;
    target.sosDescription = null;
    target.sosStop = null;
    target.sosIgnore = null;
    target.sosTime = null;
    target.sosIntimidationDescription = null;

    sosStopView.setOnClickListener(null);
    sosStopView = null;
    sosIgnoreView.setOnClickListener(null);
    sosIgnoreView = null;
  }
}
