package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a host rename from MyDeviceFragment. On status 1 the new name goes into the cached
 * user, the list row and, through UserDeviceListChangeEvent, every screen that shows it.
 */
class ChangeNameCallback implements Callback<StringResponseEntry> {
    final MyDeviceFragment fragment;
    private final int position;
    private final String name;

    ChangeNameCallback(MyDeviceFragment fragment, int position, String name) {
        this.fragment = fragment;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeLoadingFragment();
        StringResponseEntry entry = response.body();
        if (entry == null || entry.getStatus() != 1) {
            fragment.showErrorToast();
            return;
        }
        UserManager.getInstance().changeDeviceNameById(fragment.deviceList.get(position).getId(), name);
        UserManager.getInstance().saveUser();
        fragment.deviceList.get(position).setName(name);
        fragment.deviceAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new UserDeviceListChangeEvent());
        fragment.showSuccess();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.showErrorToast();
    }
}
