/*
 * Handles the server reply to a plug switch request. A response stores the requested state in the
 * row's plugList entry. A failure sets the switch back to the state still stored there. For
 * example, turning a plug on while the entry says off, then failing, moves the switch back to off.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SmartPlugSwitchCallback implements Callback<StringResponseEntry> {
    final SmartPlugSwitchListener outer;
    private final int position;
    private final boolean isOn;
    private final SmartPlugsItem.ViewHolder holder;
    SmartPlugSwitchCallback(SmartPlugSwitchListener smartPlugSwitchListener, int i, boolean z, SmartPlugsItem.ViewHolder viewHolder) {

        outer = smartPlugSwitchListener;
                position = i;
                          isOn = z;
            holder = viewHolder;

    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        // Retrofit calls onResponse for every completed exchange whatever its HTTP status, and the
        // body is not read here.
        outer.item.plugList.get(position).setIsOpen(this.isOn);
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable throwable) {
        // restore the switch to the last known state
        this.holder.smartPlugsListSwitch.setOn(outer.item.plugList.get(position).getIsOpen());

    }
}
