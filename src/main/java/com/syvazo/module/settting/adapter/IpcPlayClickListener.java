/*
 * Starts playback for one camera row. It records user activity on the adapter, then passes the
 * bound position and ViewHolder to toClickPlayIPC.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

class IpcPlayClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final int position;
    private final GalleryAdapter.ViewHolder holder;
    IpcPlayClickListener(GalleryAdapter galleryAdapter, int i, GalleryAdapter.ViewHolder viewHolder) {

        adapter = galleryAdapter;
              position = i;
            holder = viewHolder;

    }

    @Override
    public void onClick(View v) {
        adapter.onUserAction();
        adapter.toClickPlayIPC(position, holder);
    }

}
