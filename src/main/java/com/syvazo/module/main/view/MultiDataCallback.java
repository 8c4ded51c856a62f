/*
 * Handles the multi-data refresh reply. When the status is 1, the stored entry's event list and
 * ping are replaced with the server's values. The fragment then rebuilds its event list, and a
 * PingUpdataEvent is posted on the default EventBus for its subscribers. Failures do nothing.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.PingUpdataEvent;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MultiDataCallback implements Callback<MultiDataEntry> {
    final MainMiddleFragment fragment;

    MultiDataCallback(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MultiDataEntry> call, Response<MultiDataEntry> response) {
        MultiDataEntry mde = response.body();
        if (mde.getStatus() == 1) {
            // Only eventlist and ping are replaced; every other field of the stored entry keeps
            // its previous value.
            UserManager.getInstance().getMultiDataEntry().getResult().setEventlist(mde.getResult().getEventlist());
            UserManager.getInstance().getMultiDataEntry().getResult().setPing(mde.getResult().getPing());
            fragment.refreshEventList();
            EventBus.getDefault().post(new PingUpdataEvent());
        }
    }

    @Override
    public void onFailure(Call<MultiDataEntry> call, Throwable t) {
    }
}
