package com.syvazo.module.settting.adapter;

import android.view.View;

import com.syvazo.module.main.view.BaseMainActivity;
import com.syvazo.module.settting.ui.IPCThumbnailFragment;

/**
 * Opens the thumbnail screen for the whole ipcDataList. mActivity must be a BaseMainActivity, or
 * the cast throws.
 */
class ThumbnailClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    ThumbnailClickListener(GalleryAdapter galleryAdapter) {

        adapter = galleryAdapter;

    }

    @Override
    public void onClick(View v) {
        IPCThumbnailFragment f = IPCThumbnailFragment.newInstance(adapter.ipcDataList);
        ((BaseMainActivity) adapter.mActivity).addCommonFragment(f);
    }
}
