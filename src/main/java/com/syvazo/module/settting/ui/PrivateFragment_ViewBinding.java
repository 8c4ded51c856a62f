/*
 * Binds the title and the WebView into PrivateFragment and attaches a click listener to the back
 * control. unbind nulls those fields, removes the listener, and throws if it is called a second
 * time.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class PrivateFragment_ViewBinding implements Unbinder {
  private PrivateFragment privateFragment;

  private View backBtn;

  public PrivateFragment_ViewBinding(final PrivateFragment target, View source) {
    this.privateFragment = target;

    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.aboutUsWebview = Utils.findRequiredViewAsType(source, R.id.setting_webview, "field 'aboutUsWebview'", WebView.class);
    // The back control has no fragment field; it is stored only so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
    backBtn = view;
    view.setOnClickListener(new PrivateCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    PrivateFragment target = this.privateFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.privateFragment = null;

    target.commonBarTitle = null;
    target.aboutUsWebview = null;

    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
