/*
 * Wires the ShareQR screen to its layout: the constructor finds each required view in the source
 * hierarchy, casts it to the field's type and stores it on the target, then gives the back button
 * a click listener. unbind is meant to run once after construction; it clears the target's view
 * fields and detaches that listener so the binding stops referencing the screen's views.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class ShareQR_ViewBinding implements Unbinder {
  private ShareQR target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View viewCommonBarBack;

  public ShareQR_ViewBinding(final ShareQR target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    viewCommonBarBack = view;
    view.setOnClickListener(new ShareQrCloseClickListener(this,target));
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.shareQrImageview = Utils.findRequiredViewAsType(source, R.id.share_qr_imageview, "field 'shareQrImageview'", ImageView.class);
    target.shareQrName = Utils.findRequiredViewAsType(source, R.id.share_qr_name, "field 'shareQrName'", TextView.class);
    target.shareQrNote = Utils.findRequiredViewAsType(source, R.id.share_qr_note, "field 'shareQrNote'", LocalTextView.class);
    target.shareQrHint = Utils.findRequiredViewAsType(source, R.id.share_qr_hint, "field 'shareQrHint'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    ShareQR target = this.target;
    // The first call sets target to null, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.shareQrImageview = null;
    target.shareQrName = null;
    target.shareQrNote = null;
    target.shareQrHint = null;

    viewCommonBarBack.setOnClickListener(null);
    viewCommonBarBack = null;
  }
}
