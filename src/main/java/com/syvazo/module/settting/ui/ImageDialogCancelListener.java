/*
 * Cancel-button handler: it dismisses the dialog when the builder's autoDismiss is set. It then
 * calls the builder's cancel callback if one was given.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class ImageDialogCancelListener implements View.OnClickListener {
  final ImageDialog dialog;
  private final ImageDialogBuilder builder;

  ImageDialogCancelListener(ImageDialog dialog, ImageDialogBuilder builder) {
    this.dialog = dialog;
    this.builder = builder;
  }

  @Override
  public void onClick(View view) {
      if (builder.autoDismiss) {
          dialog.dismiss();
      }
      if (builder.cancelListener != null) {
          builder.cancelListener.onClick(dialog);
      }
  }
}
