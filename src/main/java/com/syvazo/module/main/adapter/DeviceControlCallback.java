/*
 * Handles the result of a control call for one row of the main section list. Both outcomes stop
 * the row icon's animation and call device.onDestroy(). Only success also stores the constructor's
 * type in the adapter item at position, swaps the icon for UserManager's icon of that type, and
 * clears the handler's queue.
 */
package com.syvazo.module.main.adapter;

import android.os.Handler;

import com.syvazo.model.MainSectionItemViewHolder;
import com.syvazo.user.UserManager;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.TuyaDevice;

class DeviceControlCallback implements IControlCallback {

    private final MainSectionItemViewHolder viewHolder;

    private final TuyaDevice device;

    private final int position;

    private final int type;

    final MainTuyaSectionAdapter adapter;

    private final Handler handler;

    DeviceControlCallback(MainTuyaSectionAdapter mainTuyaSectionAdapter, MainSectionItemViewHolder holder, TuyaDevice device, int position, int type, Handler handler) {
        this.adapter = mainTuyaSectionAdapter;
        this.viewHolder = holder;
        this.device = device;
        this.position = position;
        this.type = type;
        this.handler = handler;
    }

    @Override
    public void onError(String s, String s1) {

        viewHolder.mIcon.clearAnimation();

        device.onDestroy();

    }

    @Override
    public void onSuccess() {
        viewHolder.mIcon.clearAnimation();

        // position is fixed when this callback is built, so it must still index adapter.items when
        // the result arrives.
        adapter.items.get(position).setType(type);
        viewHolder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(adapter.items.get(position).getType()));
        device.onDestroy();

        // Passing null removes every pending callback and message on this handler, not only the
        // ones tied to this row.
        handler.removeCallbacksAndMessages(null);

    }
}
