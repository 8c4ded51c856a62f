/*
 * Applies results from the plug edit screen to a gallery row. Delete removes the camera from the
 * adapter's list and posts an event, and rename updates both the data and the row's label. Both
 * read the holder's current adapter position when the callback fires instead of using the stored
 * one, because rows may have moved since the screen opened.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.model.DeleteIPCEvent;
import com.syvazo.module.settting.ui.ModifyPlugCallback;

import org.greenrobot.eventbus.EventBus;

class GalleryItemEditCallback implements ModifyPlugCallback {
    final GalleryItemEditClickListener parentListener;
    private final int position;
    private final GalleryAdapter.ViewHolder holder;

    GalleryItemEditCallback(GalleryItemEditClickListener parentListener, int position, GalleryAdapter.ViewHolder holder) {
        this.parentListener = parentListener;
        this.position = position;
        this.holder = holder;
    }

    public void onDeletePlug(String id) {
        int pos = this.holder.getAdapterPosition();
        // getAdapterPosition returns -1 (NO_POSITION) when the holder is no longer bound to an
        // item, for example after removal, so the result is dropped.
        if (pos < 0) {
            return;
        }
        this.parentListener.adapter.ipcDataList.remove(pos);
        // notifyItemRemoved updates only this row and shifts the positions of the rows after it.
        this.parentListener.adapter.notifyItemRemoved(pos);
        // The event carries the index the item had before it was removed.
        EventBus.getDefault().post(new DeleteIPCEvent(pos));
    }

    public void onChangeName(String name) {
        int pos = this.holder.getAdapterPosition();
        if (pos < 0) {
            return;
        }
        this.parentListener.adapter.ipcDataList.get(pos).setName(name);
        this.holder.ipcName.setText(name);
    }
}
