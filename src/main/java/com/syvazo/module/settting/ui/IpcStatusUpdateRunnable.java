/*
 * Applies a connection status reported for a device user id to every oldIpcList entry with that
 * id. For each match it logs the status, posts an IPCStatueEvent on the default EventBus, maps the
 * status to a statue value and refreshes the adapter.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCStatueEvent;

import hsl.p2pipcam.nativecaller.DeviceSDK;

import org.greenrobot.eventbus.EventBus;

class IpcStatusUpdateRunnable implements Runnable {
  private final long userId;
  private final int status;
  final IPCListFragment fragment;

  IpcStatusUpdateRunnable(IPCListFragment fragment, long userId, int status) {
    this.fragment = fragment;
    this.userId = userId;
    this.status = status;
  }

  @Override
  public void run() {
    // The loop does not stop at the first match. Entries that share a user id are each updated,
    // and each one posts its own event.
    for (int i = 0; i < fragment.oldIpcList.size(); i++) {
      if (userId == fragment.oldIpcList.get(i).getUserid()) {
        fragment.logInfo("status:" + status);
        IPCStatueEvent event = new IPCStatueEvent(status);
        event.setUserid(userId);
        EventBus.getDefault().post(event);
        // Status 0 sets statue 2. Status 100 sets 1 and requests two device parameters. Statuses
        // 101, 10, 9, 5, 11 and 1 set 0. Any other status only logs and posts the event. Statue 3
        // is never set here.
        if (status == 0) {
          fragment.logInfo("设备连接中");
          fragment.oldIpcList.get(i).setStatue(2);
          fragment.ipcAdapter.notifyDataSetChanged();
        }
        if (status == 100) {
          fragment.logInfo("设备连接成功");
          fragment.oldIpcList.get(i).setStatue(1);
          DeviceSDK.getDeviceParam(fragment.oldIpcList.get(i).getUserid(), 8212);
          DeviceSDK.getDeviceParam(fragment.oldIpcList.get(i).getUserid(), 8229);
          fragment.ipcAdapter.notifyDataSetChanged();
        } else if (status == 101) {
          fragment.logInfo("连接错误");
          fragment.oldIpcList.get(i).setStatue(0);
          fragment.ipcAdapter.notifyDataSetChanged();
        } else if (status == 10) {
          fragment.logInfo("连接超时");
          fragment.oldIpcList.get(i).setStatue(0);
          fragment.ipcAdapter.notifyDataSetChanged();
        } else if (status == 9) {
          fragment.logInfo("不在线");
          fragment.oldIpcList.get(i).setStatue(0);
          fragment.ipcAdapter.notifyDataSetChanged();
        } else if (status == 5) {
          fragment.logInfo("无效ID");
          fragment.oldIpcList.get(i).setStatue(0);
          fragment.ipcAdapter.notifyDataSetChanged();
        } else if (status == 11) {
          fragment.logInfo("断开");
          fragment.oldIpcList.get(i).setStatue(0);
          fragment.ipcAdapter.notifyDataSetChanged();
        } else if (status == 1) {
          fragment.logInfo("用户名密码错误");
          fragment.oldIpcList.get(i).setStatue(0);
          fragment.ipcAdapter.notifyDataSetChanged();

          // Status 1 also passes the entry to configureDevice after marking it 0.
          fragment.configureDevice(fragment.oldIpcList.get(i));
        }
      }
    }
  }
}
