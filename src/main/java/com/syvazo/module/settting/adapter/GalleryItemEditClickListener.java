/*
 * Builds a plug edit fragment from the clicked camera's name and its key after ByteUtils has
 * transformed it, and attaches a callback that writes delete and rename results back to the same
 * row. It then pushes the fragment onto the main activity.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import com.syvazo.http.ByteUtils;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.ModifyPlugsFragment;

/**
 * Opens the plug edit screen for one gallery camera, the one at the holder's adapter position at
 * the time of the click.
 */
class GalleryItemEditClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final int position;
    private final GalleryAdapter.ViewHolder holder;

    GalleryItemEditClickListener(GalleryAdapter adapter, int position, GalleryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {
        // The live position is read here instead of the constructor field, which can be out of
        // date after items are inserted or removed.
        int position = this.holder.getAdapterPosition();
        ModifyPlugsFragment fragment = ModifyPlugsFragment.newInstance(this.adapter.ipcDataList.get(position).getName(), ByteUtils.getReverSCWithOutSnappy(this.adapter.ipcDataList.get(position).getKey()), false, true, true, true);
        // The callback gets the holder itself, so it can read the row's position again when the
        // edit finishes.
        fragment.setCallBack(new GalleryItemEditCallback(this, position, this.holder));
        ((MainActivity)this.adapter.mActivity).addCommonFragment(fragment);
    }
}
