/*
 * Handles the reply to a non-Tuya plug command sent by
 * MainTuyaSectionAdapter.sendSmartPlugCommand, using the handler, requested state, position and
 * holder captured when the request was queued.
 */
package com.syvazo.module.main.adapter;

import android.os.Handler;

import com.syvazo.model.MainSectionItemViewHolder;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.syvazo.model.TuyaItem;

class SmartPlugStatusCallback implements Callback<StringResponseEntry> {
    final MainTuyaSectionAdapter adapter;
    private final Handler handler;
    private final int isSwitchOn;
    private final int position;
    private final MainSectionItemViewHolder holder;

    SmartPlugStatusCallback(MainTuyaSectionAdapter adapter, Handler handler, int isSwitchOn, int position, MainSectionItemViewHolder holder) {
        this.adapter = adapter;
        this.handler = handler;
        this.isSwitchOn = isSwitchOn;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        // The pending 20-second timeout is cancelled first, so SmartPlugTimeoutRunnable cannot
        // revert the item a second time. This handler belongs to one command, so other commands
        // keep their timeouts.
        handler.removeCallbacksAndMessages(null);
        // isSwitchOn is the requested state, so the item goes back to the opposite. A request of 1
        // came from SMARTPLUGIN_OFF and returns to it; any other value returns to SMARTPLUGIN_ON.
        if (isSwitchOn == 1) {
            adapter.items.get(position).setType(TuyaItem.SMARTPLUGIN_OFF);
        } else {
            adapter.items.get(position).setType(TuyaItem.SMARTPLUGIN_ON);
        }
        holder.mIcon.clearAnimation();
        holder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(adapter.items.get(position).getType()));
    }
}
