/*
 * Turns device connection status codes into adapter state and UI actions. Every status is first
 * logged and posted on the default EventBus as an IPCStatueEvent carrying the user id, and only
 * then matched against a fixed set of codes. On success the adapter is marked connected and
 * playback starts. Several failure codes clear isConnecting, and view changes go to runnables
 * through the activity's runOnUiThread.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import com.syvazo.model.IPCStatueEvent;

import org.greenrobot.eventbus.EventBus;

import hsl.p2pipcam.activity.DeviceStatusListener;

class GalleryDeviceStatusListener implements DeviceStatusListener {
    final GalleryAdapter galleryAdapter;
    private final View view;

    GalleryDeviceStatusListener(final GalleryAdapter galleryAdapter, final View view) {
        this.galleryAdapter = galleryAdapter;
        this.view = view;
    }

    @Override
    public void receiveDeviceStatus(long userid, int status) {
        this.galleryAdapter.log("status:" + status);
        IPCStatueEvent ipcStatueEvent = new IPCStatueEvent(status);
        ipcStatueEvent.setUserid(userid);
        EventBus.getDefault().post(ipcStatueEvent);
        // Status 0 only logs here; it matches none of the branches below, so isConnecting keeps
        // its value.
        if (status == 0) {
            this.galleryAdapter.log("设备连接中");
        }
        if (status == 100) {
            this.galleryAdapter.log("设备连接成功");
            this.galleryAdapter.connected = true;
            this.galleryAdapter.startPlay(userid);
            // connected is set and playback started before the hide runnable is posted; that
            // runnable hides the view given to this listener's constructor.
            this.galleryAdapter.mActivity.runOnUiThread(new GalleryHideViewRunnable(this, this.view));
            this.galleryAdapter.isConnecting = false;
        } else if (status == 101) {
            this.galleryAdapter.log("连接错误");
            this.galleryAdapter.isConnecting = false;
        } else if (status == 10) {
            this.galleryAdapter.log("连接超时");
            this.galleryAdapter.isConnecting = false;
        } else if (status == 9) {
            this.galleryAdapter.log("不在线");
            this.galleryAdapter.isConnecting = false;
            // Offline is the one failure code that also resets the adapter's current row and tells
            // the user, on the UI thread.
            this.galleryAdapter.mActivity.runOnUiThread(new GalleryNotOnlineRunnable(this));
        } else if (status == 5) {
            this.galleryAdapter.log("无效ID");
            this.galleryAdapter.isConnecting = false;
        } else if (status == 11) {
            // Status 11 only logs and leaves isConnecting and connected unchanged.
            this.galleryAdapter.log("断开");
        } else if (status == 1) {
            // Status 1 clears isConnecting and calls connectDevice again at once.
            this.galleryAdapter.log("用户名密码错误");
            this.galleryAdapter.isConnecting = false;
            this.galleryAdapter.connectDevice(userid);
        }
    }
}
