/*
 * Keeps one smart-plug row of the main fragment's section list in step with a Tuya device.
 * Data-point updates move the row's item between the plug on and off types. Online changes go to
 * the fragment's setPluginItemState. Info updates rename an entry in the shared device list. Each
 * handled event then refreshes the fragment's section adapter.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.TuyaItem;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

class TuyaPluginSectionListener implements IDevListener {
    final MainMiddleFragment fragment;
    private final TuyaItem item;
    private final List devices;
    private final int deviceIndex;
    private final int nameIndex;

    TuyaPluginSectionListener(MainMiddleFragment fragment, TuyaItem item, List devices, int deviceIndex, int nameIndex) {
        this.fragment = fragment;
        this.item = item;
        this.devices = devices;
        this.deviceIndex = deviceIndex;
        this.nameIndex = nameIndex;
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Reads switch data point "1" from the SDK's cached state; a missing or non-Boolean value
        // makes the cast or unboxing throw.
        if ((Boolean) TuyaUser.getDeviceInstance().getDps(devId).get("1")) {
            this.item.setType(TuyaItem.TUYA_SMARTPLUGIN_ON);
        } else {
            this.item.setType(TuyaItem.TUYA_SMARTPLUGIN_OFF);
        }
        this.fragment.sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        // Hands the fragment the DeviceBean at deviceIndex to reset the item from; the online
        // argument itself is not read here.
        this.fragment.setPluginItemState((DeviceBean) this.devices.get(this.deviceIndex), this.item);
        this.fragment.sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        ((DeviceBean) this.devices.get(this.nameIndex)).setName(TuyaUser.getDeviceInstance().getDev(devId).getName());
        this.fragment.sectionAdapter.notifyDataSetChanged();
    }
}
