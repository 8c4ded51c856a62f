package com.syvazo.module.settting.adapter;

import android.view.View;

/**
 * Asks the renderer to take a picture. The click is ignored unless connected is true.
 */
class TakePictureClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    TakePictureClickListener(GalleryAdapter galleryAdapter) {

        adapter = galleryAdapter;

    }

    @Override
    public void onClick(View v) {
        adapter.onUserAction();
        if (adapter.connected) {
            adapter.snapshotRequested = true;
            adapter.renderer.setTakePicture(true);
        }


    }
}
