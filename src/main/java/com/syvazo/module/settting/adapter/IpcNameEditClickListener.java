/*
 * Picks the rename flow for one camera in a sectioned list by its type. Type 0 opens the plug
 * modify dialog and any other type uses the other rename path, with section, position and holder
 * passed on.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import com.syvazo.model.IPCData;

import java.util.ArrayList;

class IpcNameEditClickListener implements View.OnClickListener {
    final NewIpcItem ipcItem;
    private final int section;
    private final int position;
    private final NewIpcItem.ViewHolder holder;

    IpcNameEditClickListener(NewIpcItem ipcItem, int section, int position, NewIpcItem.ViewHolder holder) {
        this.ipcItem = ipcItem;
        this.section = section;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {
        // Has the same branches as IpcItemClickListener.dispatchClick, called directly without the
        // aspect.
        if(((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)).getIpcType() == 0) {
            this.ipcItem.showModifyPlugDialog(this.section, this.position, this.holder);
        } else {
            this.ipcItem.toChangeXiaoHeiIpcName(this.section, this.position, this.holder);
        }

    }
}
