/*
 * Opens live view for one camera in a sectioned list using the same ordered checks as
 * IpcOpenClickListener, with a password gate on the last branch. A type 1 camera with status 3
 * only posts an IPCDialogEvent, an offline camera only gets a toast, and an online type 0 camera
 * opens HslVidoFragment directly. Any other online camera opens XiaoHeiVidoFragment only if the
 * item's PasswordChecker allows it.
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

class IpcOpenWithPasswordClickListener implements View.OnClickListener {
    final NewIpcItem ipcItem;
    private final int section;
    private final int position;

    IpcOpenWithPasswordClickListener(NewIpcItem ipcItem, int section, int position) {
        this.ipcItem = ipcItem;
        this.section = section;
        this.position = position;
    }

    public void onClick(View view) {
        // The status test comes before the online and password checks, so the event is posted
        // without asking for a password.
        if(((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)).getIpcType() == 1 && ((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)).getStatue() == 3) {
            EventBus.getDefault().post(new IPCDialogEvent((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)));
        } else if(!this.ipcItem.isOnline(this.section, this.position)) {
            ((MainActivity)this.ipcItem.mActivity).showToast(this.ipcItem.mActivity.getResources().getString(R.string.ipc_offline_toast));
        } else if(((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position)).getIpcType() == 0) {
            // Type 0 cameras skip the password checker.
            HslVidoFragment hslFragment = HslVidoFragment.newInstance();
            hslFragment.setData((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position));
            ((MainActivity)this.ipcItem.mActivity).addCommonFragment(hslFragment);
        } else if(this.ipcItem.passwordChecker == null || this.ipcItem.passwordChecker.checkPassword((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position))) {
            XiaoHeiVidoFragment xiaoHeiFragment = XiaoHeiVidoFragment.newInstance();
            xiaoHeiFragment.setData((IPCData)((ArrayList)this.ipcItem.ipcData.get(this.section)).get(this.position));
            ((MainActivity)this.ipcItem.mActivity).addCommonFragment(xiaoHeiFragment);
        }

    }
}
