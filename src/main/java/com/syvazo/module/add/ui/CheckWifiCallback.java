/*
 * Handles each poll result from WifiPassCheckPoller while the device is being put on the user's
 * Wi-Fi. A status-1 reply ends polling, replaces the stored user with the one in the reply, and
 * records which of that user's devices is current. It then saves or clears the remembered Wi-Fi
 * and branches on the online flag held in the fragment's earlier wifiList. If offline, it shows a
 * result screen whose retry restarts the timeout and polling through ConnectRetryListener; if
 * online, it clears the screens and reloads all data. Failures only log, apart from status -12,
 * which triggers account registration.
 */
package com.syvazo.module.add.ui;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.CheckWifiWorkEntry;
import com.syvazo.model.LoginResponse;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckWifiCallback implements Callback<CheckWifiWorkEntry> {
    final WifiPassCheckPoller owner;

    CheckWifiCallback(WifiPassCheckPoller owner){

        this.owner = owner;
    }

    @Override
    public void onResponse(Call<CheckWifiWorkEntry> call, Response<CheckWifiWorkEntry> response) {
        final CheckWifiWorkEntry checkWifiWorkEntry = response.body();
        // Any status other than 1 falls through with no action and leaves the poll subscription as
        // it is, so the next poll result arrives here again.
        if (checkWifiWorkEntry.getStatus() == 1 ) {
            owner.fragment.logInfo("getcheckdevicecall10");
            // Unsubscribing first stops later poll results from running this success path a second
            // time.
            if (owner.fragment.pollSubscription != null && !owner.fragment.pollSubscription.isUnsubscribed()) {
                owner.fragment.pollSubscription.unsubscribe();
            }

            // The user is rebuilt field by field from the reply's user. It is stored under
            // user_key with its token saved separately, and is then set as the current user.
            LoginResponse user = new LoginResponse();
            LoginResponse.ResultBean result = new LoginResponse.ResultBean();
            result.setToken(checkWifiWorkEntry.getResult().getUser().getToken());
            result.setUid(checkWifiWorkEntry.getResult().getUser().getUid());
            List<LoginResponse.ResultBean.DeviceBean> deviceBeen = new ArrayList<>();
            for (int i = 0; i < checkWifiWorkEntry.getResult().getUser().getDevice().size(); i++) {
                LoginResponse.ResultBean.DeviceBean deviceBean = new LoginResponse.ResultBean.DeviceBean();
                deviceBean.setPermission(checkWifiWorkEntry.getResult().getUser().getDevice().get(i).getPermission());
                deviceBean.setDeviceid(checkWifiWorkEntry.getResult().getUser().getDevice().get(i).getDeviceid());
                deviceBean.setName(checkWifiWorkEntry.getResult().getUser().getDevice().get(i).getName());
                deviceBean.setTime(checkWifiWorkEntry.getResult().getUser().getDevice().get(i).getTime());
                deviceBeen.add(deviceBean);
            }
            result.setDevice(deviceBeen);
            result.setIsbind(checkWifiWorkEntry.getResult().getUser().isIsbind());
            result.setMail(checkWifiWorkEntry.getResult().getUser().getMail());
            result.setPhone(checkWifiWorkEntry.getResult().getUser().getPhone());
            result.setPhoto(checkWifiWorkEntry.getResult().getUser().getPhoto());
            user.setResult(result);
            PreferenceUtils.SPut("user_key", user);
            PreferenceUtils.Put("token", result.getToken());
            UserManager.getInstance().setUser(user);

            UserManager.getInstance().setAlias(user.getResult().getUid());

            //查找index
            for (int i = 0; i < user.getResult().getDevice().size(); i++) {
                if (user.getResult().getDevice().get(i).getDeviceid().equals(checkWifiWorkEntry.getResult().getDevice().getDeviceid())) {
                    PreferenceUtils.Put("current_device", i);
                    break;
                }
            }

            // The SSID and password typed on the fragment are stored only when the remember box is
            // ticked. Otherwise both keys are deleted, so an unticked box also forgets values
            // saved before.
            if (owner.fragment.wifiRemember.isChecked()) {
                //记住wifi
                PreferenceUtils.SPut("remember_wifi", owner.fragment.apStepWifiPassName.getText().toString());
                PreferenceUtils.SPut("remember_wifi_password", owner.fragment.apStepWifiPassPassword.getText().toString());
            } else {
                //不记住Wifi
                PreferenceUtils.Delete("remember_wifi");
                PreferenceUtils.Delete("remember_wifi_password");
            }
            owner.fragment.logInfo("index:" + PreferenceUtils.Num("current_device"));

            owner.fragment.logInfo("deviceWifiList isonline:" + owner.fragment.wifiList.getResult().isOnline_status());
            //判断设备是否在线
            owner.fragment.closeLoadingFragment();
            // The online flag comes from the fragment's wifiList, not from this reply.
            if (!owner.fragment.wifiList.getResult().isOnline_status()) {
                //未在线
                owner.fragment.removeSelf();
                APStepWifiConnectResultFragment resultFragment = APStepWifiConnectResultFragment.newInstance(owner.fragment.mMode, "", "", "", true, checkWifiWorkEntry.getResult().getDevice().isHaspasswordset(),
                        checkWifiWorkEntry.getResult().getDevice().getDeviceid(), checkWifiWorkEntry.getResult().getDevice().getDevice_token());
                // ConnectRetryListener holds this callback, so its retry reaches the same fragment
                // through owner.
                resultFragment.setCallBack(new ConnectRetryListener(this));
                owner.fragment.getDelegateActivity().addCommonFragment(resultFragment);
                // Starts the background add-device service with the new user's token and the
                // device token from the reply.
                owner.fragment.getMainActivity().toStartAddDeviceBackgroundService(result.getToken(), checkWifiWorkEntry.getResult().getDevice().getDevice_token());
            } else {
                //已在线
                owner.fragment.getDelegateActivity().removeAllCommonFragment();
                owner.fragment.showLoadingFragment(0);
                UserManager.getInstance().getAllData();
            }
        }
    }


    @Override
    public void onFailure(Call<CheckWifiWorkEntry> call, Throwable t) {
        owner.fragment.logInfo("getcheckdevicecall11" + t.getLocalizedMessage());
        // Status -23 only logs. Throwables that are not NetWorkException, and other statuses, do
        // nothing beyond the first log line.
        if (t instanceof NetWorkException) {
            if (((NetWorkException) t).getStatus() == -23) {
                owner.fragment.logInfo("getcheckdevicecall8");

            } else if (((NetWorkException) t).getStatus() == -12) {
                owner.fragment.logInfo("getcheckdevicecall9");

                owner.fragment.registerAccount();
            }
        }

    }
}
