/*
 * Handles the SOS status reply. With no result it returns at once. With an active alarm, it scales
 * the time down, copies the SOS type into cmd, and stores the entry in
 * SOSFragment.currentSosEntry. It then posts a CloseAllDeviceEvent and opens the SOS fragment.
 * Otherwise it tells the main activity to hide its SOS layout.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.CloseAllDeviceEvent;
import com.syvazo.model.SosStatusEntry;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SosStatusCallback implements Callback<SosStatusEntry> {
    final MainMiddleFragment fragment;

    SosStatusCallback(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<SosStatusEntry> call, Response<SosStatusEntry> response) {
        SosStatusEntry sosStatusEntry = response.body();
        if (sosStatusEntry.getResult() == null) {
            return;
        }
        if (sosStatusEntry.getResult().isSosalarm()) {
            // Divides the time by 1,000,000 with integer division, so 5,000,000 becomes 5 and
            // 5,999,999 also becomes 5.
            sosStatusEntry.getResult().setTime(sosStatusEntry.getResult().getTime() / 1000000L);
            sosStatusEntry.setCmd(sosStatusEntry.getResult().getSostype());
            // The static entry is set before newInstance, so it is already in place when the
            // fragment is created.
            SOSFragment.currentSosEntry = sosStatusEntry;
            EventBus.getDefault().post(new CloseAllDeviceEvent());
            this.fragment.getDelegateActivity().addCommonFragment(SOSFragment.newInstance());
            return;
        }
        this.fragment.getMainActivity().showSOSLayout(false);
    }

    @Override
    public void onFailure(Call<SosStatusEntry> call, Throwable t) {
    }
}
