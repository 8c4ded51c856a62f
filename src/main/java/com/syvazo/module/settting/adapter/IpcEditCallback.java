/*
 * Applies edit results for one camera in a sectioned list. Delete removes the stored position from
 * its section and refreshes the whole list, and rename updates the entry at a given index and the
 * row label.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.model.IPCData;
import com.syvazo.module.settting.ui.PluginCallback;

import java.util.ArrayList;

class IpcEditCallback implements PluginCallback {
    final NewIpcItem ipcItem;
    private final int section;
    private final int position;
    private final NewIpcItem.ViewHolder holder;

    IpcEditCallback(NewIpcItem ipcItem, int section, int position, NewIpcItem.ViewHolder holder) {
        this.ipcItem = ipcItem;
        this.section = section;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Uses the position captured at construction, so this relies on the section being unchanged
     * since then.
     */
    public void onDeletePlug(String id) {
        ((ArrayList)this.ipcItem.ipcData.get(this.section)).remove(this.position);
        this.ipcItem.notifyDataSetChanged();
    }

    /**
     * The index argument, not the stored position, picks which entry is renamed, but the label
     * updated is always this holder's.
     */
    public void onChangeName(int index, String name) {
        ((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(index)).setName(name);
        this.holder.ipcItemName.setText(name);
    }
}
