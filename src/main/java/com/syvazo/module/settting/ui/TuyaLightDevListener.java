/*
 * Keeps one row of the light list in step with events for one device. A data-point update sets the
 * row's on/off type from data point "1". A status change recomputes the type through the list
 * fragment, and an info update copies the device's new name. Each handled event then refreshes the
 * list adapter; removal and network changes are ignored.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.TuyaItem;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

class TuyaLightDevListener implements IDevListener {
    final TuyaLightListagment listFragment;
    private final TuyaItem item;
    private final List deviceList;
    private final int index;

    TuyaLightDevListener(TuyaLightListagment listagment, TuyaItem item, List list, int index) {
        this.listFragment = listagment;
        this.item = item;
        this.deviceList = list;
        this.index = index;
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {

        Map<String, Object> dps = TuyaUser.getDeviceInstance().getDps(devId);
        // Data point "1" holds the switch state and is unboxed directly, so it must be present as
        // a Boolean.
        Boolean onOff = (Boolean) (dps.get("1"));
        if (onOff) {
            item.setType(TuyaItem.LIGHT_ON);
        } else {
            item.setType(TuyaItem.LIGHT_OFF);
        }
        listFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        // Uses the DeviceBean at the index captured at construction, not the devId passed in, so
        // the list must keep the same order.
        listFragment.updateItemType((DeviceBean) deviceList.get(index), item);
        listFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {
        item.setName(TuyaUser.getDeviceInstance().getDev(devId).getName());
        listFragment.adapter.notifyDataSetChanged();
    }
}
