package com.syvazo.module.settting.ui;

import com.syvazo.model.TuyaItem;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.TuyaDevice;

/**
 * Applies the expected on or off type to the tapped item once the publish succeeds.
 */
class TuyaLightPublishCallback implements IControlCallback {
    final TuyaLightListItemClickListener outer;
    private final TuyaDevice device;
    /**
     * Position captured at tap time; items must not be reordered while the publish is pending.
     */
    private final int index;
    private final int targetType;

    TuyaLightPublishCallback(TuyaLightListItemClickListener outer, TuyaDevice device, int index, int targetType) {
        this.outer = outer;
        this.device = device;
        this.index = index;
        this.targetType = targetType;
    }

    /**
     * Puts back the state the light had before the tap (the other of 4 and 5), then destroys the
     * TuyaDevice that was created for this publish.
     */
    @Override
    public void onError(String s, String s1) {
        outer.listFragment.items.get(index).setType(targetType == TuyaItem.LIGHT_OFF ? TuyaItem.LIGHT_ON : TuyaItem.LIGHT_OFF);
        outer.listFragment.adapter.notifyDataSetChanged();
        device.onDestroy();
    }

    @Override
    public void onSuccess() {
        outer.listFragment.items.get(index).setType(targetType);
        outer.listFragment.adapter.notifyDataSetChanged();
        device.onDestroy();
    }
}
