package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a host delete from MyDeviceFragment. On status 1 the host leaves the cached user.
 * With no host left the welcome screen opens; when the current host was deleted the first one is
 * loaded (as MainActivity does for a host that no longer belongs to the user); otherwise the list
 * is rebuilt and "current_device" follows the current host to its new index.
 */
class MyDeviceDeleteCallback implements Callback<StringResponseEntry> {
    final MyDeviceFragment fragment;
    private final int position;

    MyDeviceDeleteCallback(MyDeviceFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeLoadingFragment();
        StringResponseEntry entry = response.body();
        if (entry == null || entry.getStatus() != 1) {
            fragment.showErrorToast();
            return;
        }
        UserManager cache = UserManager.getInstance();
        String deletedId = fragment.deviceList.get(position).getId();
        String currentId = cache.getCurrentDeviceId();
        cache.deleteDeviceById(deletedId);
        cache.saveUser();
        EventBus.getDefault().post(new UserDeviceListChangeEvent());
        MainActivity mainActivity = fragment.getMainActivity();
        if (cache.getUser().getResult().getDevice() == null || cache.getUser().getResult().getDevice().size() == 0) {
            mainActivity.smoothToHome();
            mainActivity.removeAllCommonFragment();
            mainActivity.addCommonFragment(WelcomeFragment.newInstance());
            mainActivity.showSOSLayout(false);
            mainActivity.toCloseWs();
        } else if (deletedId.equals(currentId)) {
            mainActivity.smoothToHome();
            mainActivity.removeAllCommonFragment();
            mainActivity.toCloseWs();
            mainActivity.toChangeDevice(0);
        } else {
            for (int i = 0; i < cache.getUser().getResult().getDevice().size(); i++) {
                if (cache.getUser().getResult().getDevice().get(i).getDeviceid().equals(currentId)) {
                    PreferenceUtils.Put("current_device", i);
                    break;
                }
            }
            fragment.buildDeviceList();
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.showErrorToast();
    }
}
