package com.syvazo.module.settting.adapter;

import android.view.View;

import com.syvazo.http.ByteUtils;
import com.syvazo.model.IPCData;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.ModifyPlugsFragment;

/**
 * Opens the plug edit screen for one gallery camera. The position is fixed when the listener is
 * built, so it must still match the list when clicked.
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
        ModifyPlugsFragment fragment = ModifyPlugsFragment.newInstance(((IPCData)this.adapter.ipcDataList.get(position)).getName(), ByteUtils.getReverSCWithOutSnappy(((IPCData)this.adapter.ipcDataList.get(this.position)).getKey()), false, true, true, true);
        // The callback gets the same position and holder, so edits land on the row that was
        // clicked.
        fragment.setCallBack(new GalleryItemEditCallback(this, this.position, this.holder));
        ((MainActivity)this.adapter.mActivity).addCommonFragment(fragment);
    }
}
