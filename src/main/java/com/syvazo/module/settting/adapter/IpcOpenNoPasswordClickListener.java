/*
 * Opens live view for one camera in a sectioned list using the same ordered checks as
 * IpcOpenClickListener. First, a type 1 camera with status 3 only posts an IPCDialogEvent. Next,
 * an offline camera only gets a toast. Then an online type 0 camera opens HslVidoFragment, and any
 * other online camera opens XiaoHeiVidoFragment. Unlike IpcOpenWithPasswordClickListener, it never
 * consults the item's password checker.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import com.syvazo.model.IPCData;
import com.syvazo.model.IPCDialogEvent;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.HslVidoFragment;
import com.syvazo.module.settting.ui.XiaoHeiVidoFragment;
import com.syvazo.nova.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

class IpcOpenNoPasswordClickListener implements View.OnClickListener {
    final NewIpcItem ipcItem;
    private final int section;
    private final int position;

    IpcOpenNoPasswordClickListener(NewIpcItem ipcItem, int section, int position) {
        this.ipcItem = ipcItem;
        this.section = section;
        this.position = position;
    }

    public void onClick(View view) {
        // The status test comes before the online test, so this event is posted whatever isOnline
        // reports.
        if(((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)).getIpcType() == 1 && ((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)).getStatue() == 3) {
            EventBus.getDefault().post(new IPCDialogEvent((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)));
        } else if(!this.ipcItem.isOnline(this.section, this.position)) {
            ((MainActivity)this.ipcItem.mActivity).showToast(this.ipcItem.mActivity.getResources().getString(R.string.ipc_offline_toast));
        } else if(((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)).getIpcType() == 0) {
            // Type 0 is tested only after the camera is known to be online.
            HslVidoFragment hslFragment = HslVidoFragment.newInstance();
            hslFragment.setData((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position));
            ((MainActivity)this.ipcItem.mActivity).addCommonFragment(hslFragment);
        } else {
            // Every remaining online camera that is not type 0 opens here, with no password step.
            XiaoHeiVidoFragment xiaoHeiFragment = XiaoHeiVidoFragment.newInstance();
            xiaoHeiFragment.setData((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position));
            ((MainActivity)this.ipcItem.mActivity).addCommonFragment(xiaoHeiFragment);
        }

    }
}
