/*
 * Receives the result of a Tuya device publishDps command started by toggleTuyaDevice, using the
 * captured holder, device, position, target type and timeout handler.
 */
package com.syvazo.module.main.adapter;

import android.os.Handler;

import com.syvazo.model.MainSectionItemViewHolder;
import com.syvazo.user.UserManager;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.TuyaDevice;

class TuyaDeviceControlCallback implements IControlCallback {
    final MainTuyaSectionAdapter adapter;
    private final MainSectionItemViewHolder holder;
    private final TuyaDevice tuyaDevice;
    private final int position;
    private final int type;
    private final Handler handler;

    TuyaDeviceControlCallback(MainTuyaSectionAdapter adapter, MainSectionItemViewHolder holder, TuyaDevice tuyaDevice, int position, int type, Handler handler) {
        this.adapter = adapter;
        this.holder = holder;
        this.tuyaDevice = tuyaDevice;
        this.position = position;
        this.type = type;
        this.handler = handler;
    }

    @Override
    public void onError(String code, String error) {
        // On error the spinner stops and the device is released. The item keeps its loading type
        // and the timeout stays armed, so TuyaDeviceTimeoutTask changes the type after 20 seconds.
        holder.mIcon.clearAnimation();
        tuyaDevice.onDestroy();
    }

    @Override
    public void onSuccess() {
        holder.mIcon.clearAnimation();
        // On success the target type (4 or 5) is stored and the icon redrawn. Removing the
        // handler's callbacks then stops the timeout from overwriting it.
        adapter.items.get(position).setType(type);
        holder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(adapter.items.get(position).getType()));
        tuyaDevice.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
