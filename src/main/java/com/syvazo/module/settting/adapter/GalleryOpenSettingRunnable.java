package com.syvazo.module.settting.adapter;

import com.syvazo.module.main.view.BaseMainActivity;
import com.syvazo.module.settting.ui.IPCSettingFragment;

class GalleryOpenSettingRunnable implements Runnable {
    final GalleryAdapter galleryAdapter;

    GalleryOpenSettingRunnable(final GalleryAdapter galleryAdapter) {
        this.galleryAdapter = galleryAdapter;
    }

    @Override
    public void run() {
        // Collects the adapter's camera fields at this moment for the settings fragment.
        IPCSettingFragment.IPCSettingArgs ipcState = new IPCSettingFragment.IPCSettingArgs();

        // wifiArray must be non-null here. setConnect takes connected, which status 100
        // and the take-picture runnable both set.
        ipcState.setUserid(galleryAdapter.mUserid)
                .setConnect(galleryAdapter.connected)
                .setHorizontalFlip(galleryAdapter.horizontalFlip)
                .setVerticalFlip(galleryAdapter.verticalFlip)
                .setWifi(galleryAdapter.wifiArray.toString())
                .setAlarmParamJSONObject(galleryAdapter.alarmParamJSONObject)
                .setName(galleryAdapter.name)
                .setReadQRcodeImageStr(galleryAdapter.readQRcodeImageStr)
                .setDevID(galleryAdapter.devId)
                .setPwd(galleryAdapter.pwd)
                .setmKey(galleryAdapter.mKey);

        IPCSettingFragment fragment = IPCSettingFragment.newInstance(ipcState);

        // The adapter gets the fragment's callbacks. mActivity must be a BaseMainActivity, or
        // the cast below throws ClassCastException.
        fragment.setCallBack(galleryAdapter);

        ((BaseMainActivity) galleryAdapter.mActivity).addCommonFragment(fragment);
    }
}
