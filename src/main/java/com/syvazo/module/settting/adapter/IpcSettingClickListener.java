/*
 * Handles the settings button of a camera row. When the row is the adapter's current play position
 * and connected is set, the adapter's live camera state is copied into IPCSettingArgs. That state
 * covers userid, flip flags, wifi text, alarm parameters, name, QR code string, device id,
 * password and key. An IPCSettingFragment is built from these args and added to mActivity.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import com.syvazo.module.main.view.BaseMainActivity;
import com.syvazo.module.settting.ui.IPCSettingFragment;

/**
 * Opens settings only for the row that is playing once connected is set. Any other row
 * is started playing instead.
 */
class IpcSettingClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final int position;
    private final GalleryAdapter.ViewHolder holder;
    IpcSettingClickListener(GalleryAdapter galleryAdapter, int i, GalleryAdapter.ViewHolder viewHolder) {

        adapter = galleryAdapter;
              position = i;
            holder = viewHolder;

    }

    @Override
    public void onClick(View v) {
        adapter.onUserAction();
        // Both tests must pass. For example, a connected camera playing at position 2 sends a
        // click on row 3 down the else branch.
        if (adapter.currentPlayPosition == position && adapter.connected) {
            IPCSettingFragment.IPCSettingArgs ipcstate = new IPCSettingFragment.IPCSettingArgs();
            // Values are copied at click time. wifiArray is passed as its toString text, so the
            // fragment gets a string, not the array.
            ipcstate.setUserid(adapter.mUserid)
                    .setConnect(adapter.connected)
                    .setHorizontalFlip(adapter.horizontalFlip)
                    .setVerticalFlip(adapter.verticalFlip)
                    .setWifi(adapter.wifiArray.toString())
                    .setAlarmParamJSONObject(adapter.alarmParamJSONObject)
                    .setName(adapter.name)
                    .setReadQRcodeImageStr(adapter.readQRcodeImageStr)
                    .setDevID(adapter.devId)
                    .setPwd(adapter.pwd)
                    .setmKey(adapter.mKey);
            IPCSettingFragment ipcSettingFragment = IPCSettingFragment.newInstance(ipcstate);
            // The adapter is set as the fragment's callback before the fragment is added to the
            // activity.
            ipcSettingFragment.setCallBack(adapter);
            ((BaseMainActivity) adapter.mActivity).addCommonFragment(ipcSettingFragment);

        } else {
            // Flags settingsOpenPending and shows a loading view before play starts. mActivity
            // must be a BaseMainActivity.
            adapter.settingsOpenPending = true;
            ((BaseMainActivity) adapter.mActivity).showBlueTimeOutLoadinFramgment();
            // The play request uses this row's position and holder, the same call a play click
            // makes.
            adapter.toClickPlayIPC(position, holder);
        }
    }


}
