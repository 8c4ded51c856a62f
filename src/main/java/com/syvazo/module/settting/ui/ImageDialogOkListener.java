/*
 * OK-button handler: it dismisses first when autoDismiss is set, then runs the builder's OK
 * callback if present. The callback therefore sees an already dismissed dialog.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class ImageDialogOkListener implements View.OnClickListener {
  final ImageDialog dialog;
  private final ImageDialogBuilder builder;

  ImageDialogOkListener(ImageDialog dialog, ImageDialogBuilder builder) {
    this.dialog = dialog;
    this.builder = builder;
  }

  @Override
  public void onClick(View view) {
      if (builder.autoDismiss) {
          dialog.dismiss();
      }
      if (builder.okListener != null) {
          builder.okListener.onClick(dialog);
      }
  }
}
