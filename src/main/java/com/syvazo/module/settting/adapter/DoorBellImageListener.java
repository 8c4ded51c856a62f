package com.syvazo.module.settting.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.syvazo.config.ServerConfig;
import com.syvazo.http.ByteUtils;
import com.syvazo.util.PreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Watches a doorbell capture loaded from the signed URL cached in preferences. Signed URLs carry a
 * deadline, so when the cached one fails the image is signed again, the new URL replaces the
 * cached one and the image is loaded from it.
 */
class DoorBellImageListener implements ImageLoadingListener {
    final DoorBellAdapter adapter;
    private final int position;

    DoorBellImageListener(DoorBellAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (position >= adapter.data.size()) {
            return;
        }
        String img = adapter.data.get(position).getImg();
        String url = ByteUtils.privateDownloadUrlWithDeadline(ServerConfig.doorbellHost + img);
        PreferenceUtils.Put(img, url);
        ImageLoader.getInstance().displayImage(url, (ImageView) view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
