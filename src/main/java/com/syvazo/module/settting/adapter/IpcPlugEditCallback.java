/*
 * Applies plug edit results to a camera in a sectioned list by the section and position stored at
 * construction. Delete removes the entry, refreshes the whole adapter and posts a DeleteIPCEvent,
 * and rename sets the name and the row label.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.model.DeleteIPCEvent;
import com.syvazo.model.IPCData;
import com.syvazo.module.settting.ui.ModifyPlugCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

class IpcPlugEditCallback implements ModifyPlugCallback {
    final NewIpcItem ipcItem;
    private final int section;
    private final int position;
    private final NewIpcItem.ViewHolder holder;

    IpcPlugEditCallback(NewIpcItem ipcItem, int section, int position, NewIpcItem.ViewHolder holder) {
        this.ipcItem = ipcItem;
        this.section = section;
        this.position = position;
        this.holder = holder;
    }

    /**
     * The position is fixed at construction, so this relies on the section being unchanged when
     * the callback fires.
     */
    public void onDeletePlug(String id) {
        ((ArrayList)this.ipcItem.ipcData.get(this.section)).remove(this.position);
        this.ipcItem.notifyDataSetChanged();
        // The event carries the position within the section, not a flat index across all sections.
        EventBus.getDefault().post(new DeleteIPCEvent(this.position));
    }

    public void onChangeName(String name) {
        ((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)).setName(name);
        this.holder.ipcItemName.setText(name);
    }
}
