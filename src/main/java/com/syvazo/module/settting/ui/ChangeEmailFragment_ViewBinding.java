/*
 * Connects ChangeEmailFragment's annotated fields and click methods to the views of its layout.
 * The constructor finds each required view by id, stores the five typed fields on the fragment and
 * attaches debouncing listeners that call toSend, toUnbind, close and closeInput. The back and
 * background views are bound only for clicks, so they have no fragment field and are remembered
 * only here. unbind() clears the fields and listeners and may run once per binding.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ChangeEmailFragment_ViewBinding implements Unbinder {
  private ChangeEmailFragment target;

  private View unbindView;

  private View sendView;

  private View backView;

  private View backgroundView;

  public ChangeEmailFragment_ViewBinding(final ChangeEmailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field or method, when the id is absent or the view has
    // a different type.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.changeEmail = Utils.findRequiredViewAsType(source, R.id.change_email, "field 'changeEmail'", EditText.class);
    target.changeEmailDescription = Utils.findRequiredViewAsType(source, R.id.change_email_description, "field 'changeEmailDescription'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.change_email_send, "field 'changeEmailSend' and method 'toSend'");
    target.changeEmailSend = Utils.castView(view, R.id.change_email_send, "field 'changeEmailSend'", LocalCustomButton.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_email_unbind, "field 'changeEmailUnbind' and method 'toUnbind'");
    target.changeEmailUnbind = Utils.castView(view, R.id.change_email_unbind, "field 'changeEmailUnbind'", LocalCustomButton.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUnbind();
      }
    });
    // Back and background have no fragment field, so these saved references are the only way
    // unbind() can detach their listeners.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_background, "method 'closeInput'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeInput();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEmailFragment target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.changeEmail = null;
    target.changeEmailDescription = null;
    target.changeEmailSend = null;
    target.changeEmailUnbind = null;

    // Listener removal goes through the saved views, since the fragment's fields were nulled just
    // above and back and background never had one.
    sendView.setOnClickListener(null);
    sendView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    backView.setOnClickListener(null);
    backView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
