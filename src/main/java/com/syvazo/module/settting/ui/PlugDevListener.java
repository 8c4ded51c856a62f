/*
 * Device listener for one entry of the smart plug grid, holding that entry's TuyaItem and its
 * position in the device list. Data point updates set the item on or off from point "1", status
 * changes recompute its type through updateItemType, and info updates copy the device name. Each
 * of these then refreshes the grid adapter; removal and network events are ignored.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.TuyaItem;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

class PlugDevListener implements IDevListener {
    final TuyaSmartPlugsListFragment plugsFragment;
    private final TuyaItem item;
    private final List devices;
    private final int position;

    PlugDevListener(TuyaSmartPlugsListFragment smartPlugsListFragment, TuyaItem tuyaItem, List list, int i) {
        plugsFragment = smartPlugsListFragment;
        item = tuyaItem;
        devices = list;
        position = i;
    }

    @Override
    public void onDpUpdate(String s, String s1) {
        // Point "1" must be present and Boolean, since the cast result is unboxed and a null would
        // throw NullPointerException.
        if ((Boolean) TuyaUser.getDeviceInstance().getDps(s).get("1")) {
            item.setType(TuyaItem.TUYA_SMARTPLUGIN_ON);
        } else {
            item.setType(TuyaItem.TUYA_SMARTPLUGIN_OFF);
        }
        plugsFragment.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoved(String s) {

    }

    @Override
    public void onStatusChanged(String s, boolean b) {
        // position must still index this plug's DeviceBean in devices.
        plugsFragment.updateItemType((DeviceBean) devices.get(position), item);
        plugsFragment.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    @Override
    public void onDevInfoUpdate(String s) {
        item.setName(TuyaUser.getDeviceInstance().getDev(s).getName());
        plugsFragment.gridAdapter.notifyDataSetChanged();
    }
}
