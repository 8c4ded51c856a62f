/*
 * Shows a CustomAlertDialog in the adapter's activity, with an OK button and the text fixed at
 * construction; no reference to the dialog is kept once it is shown.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.module.settting.ui.CustomAlertDialog;

class GalleryShowDialogRunnable implements Runnable {
    private final String content;
    final GalleryAdapter galleryAdapter;

    GalleryShowDialogRunnable(final GalleryAdapter galleryAdapter, final String content) {
        this.galleryAdapter = galleryAdapter;
        this.content = content;
    }

    @Override
    public void run() {
        CustomAlertDialog
                .createBuilder(this.galleryAdapter.mActivity)
                .setOk("OK")
                .setContent(this.content).preBuilder()
                .show();
    }
}
