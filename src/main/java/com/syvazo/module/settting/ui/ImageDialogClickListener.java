package com.syvazo.module.settting.ui;

/**
 * Callback for an ImageDialog button; it receives the dialog that was clicked.
 */
public interface ImageDialogClickListener {
    void onClick(ImageDialog dialog);
}
