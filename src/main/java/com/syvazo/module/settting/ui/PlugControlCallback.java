package com.syvazo.module.settting.ui;

import com.syvazo.model.TuyaItem;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.TuyaDevice;

/**
 * Carries the list position and target type for one plug switch request.
 */
class PlugControlCallback implements IControlCallback {
    private final TuyaDevice device;
    final PlugItemClickListener parent;
    private final int position;
    private final int targetType;

    PlugControlCallback(PlugItemClickListener parent,TuyaDevice tuyaDevice, int i, int type) {
        this.parent = parent;
        device = tuyaDevice;
        position = i;
        targetType = type;
    }

    /**
     * Puts back the state the plug had before the tap (the other of 11 and 12), then releases the
     * TuyaDevice that was created for this request.
     */
    @Override
    public void onError(String s, String s1) {
        parent.plugsFragment.items.get(position).setType(targetType == TuyaItem.TUYA_SMARTPLUGIN_ON ? TuyaItem.TUYA_SMARTPLUGIN_OFF : TuyaItem.TUYA_SMARTPLUGIN_ON);
        parent.plugsFragment.gridAdapter.notifyDataSetChanged();
        device.onDestroy();
    }

    /**
     * The stored position must still point to the same item when the reply arrives, or the wrong
     * plug is updated.
     */
    @Override
    public void onSuccess() {
        parent.plugsFragment.items.get(position).setType(targetType);
        parent.plugsFragment.gridAdapter.notifyDataSetChanged();
        device.onDestroy();
    }
}
