/*
 * Reacts to each device check reply in the LAN step. On status 1 it stops refreshSubscription,
 * rebuilds the user's login record from the check result, stores it in preferences and
 * UserManager, and saves which device index matches the checked device. It then opens the connect
 * result screen with WifiConnectRetry when the earlier wifi list marks the device offline, or
 * shows a device-added message and runs DelayedRefreshTask after four seconds. Failures only log,
 * except NetWorkException status -12, which calls stopPollingAndRegister.
 */
package com.syvazo.module.add.ui;

import android.os.Handler;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.CheckWifiWorkEntry;
import com.syvazo.model.LoginResponse;
import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckWifiWorkCallback implements Callback<CheckWifiWorkEntry> {
    final CheckDevicePoller poller;

    CheckWifiWorkCallback(CheckDevicePoller poller) {
        this.poller = poller;
    }

    @Override
    public void onResponse(Call<CheckWifiWorkEntry> call, Response<CheckWifiWorkEntry> response) {
        CheckWifiWorkEntry entry = response.body();
        // Any status other than 1 takes no action here; refreshSubscription is only stopped on
        // this branch.
        if (entry.getStatus() == 1) {
            poller.lanFragment.logInfo("getcheckdevicecall10");
            if ((poller.lanFragment.refreshSubscription != null) && !poller.lanFragment.refreshSubscription.isUnsubscribed()) {
                poller.lanFragment.refreshSubscription.unsubscribe();
            }
            // Copies the check result's user into a LoginResponse, the type stored under user_key
            // and handed to UserManager below.
            LoginResponse response1 = new LoginResponse();
            LoginResponse.ResultBean result = new LoginResponse.ResultBean();
            result.setToken(entry.getResult().getUser().getToken());
            result.setUid(entry.getResult().getUser().getUid());
            List<LoginResponse.ResultBean.DeviceBean> deviceBeanList = new ArrayList<>();

            // Each device is copied into a new DeviceBean in server order, so indexes in
            // deviceBeanList match the server list; an empty list gives an empty device list.
            for (int i = 0; i < entry.getResult().getUser().getDevice().size(); i++) {
                LoginResponse.ResultBean.DeviceBean bean = new LoginResponse.ResultBean.DeviceBean();
                bean.setPermission(entry.getResult().getUser().getDevice().get(i).getPermission());
                bean.setDeviceid(entry.getResult().getUser().getDevice().get(i).getDeviceid());
                bean.setName(entry.getResult().getUser().getDevice().get(i).getName());
                bean.setTime(entry.getResult().getUser().getDevice().get(i).getTime());
                deviceBeanList.add(bean);
            }
            result.setDevice(deviceBeanList);
            result.setIsbind(entry.getResult().getUser().isIsbind());
            result.setMail(entry.getResult().getUser().getMail());
            result.setPhone(entry.getResult().getUser().getPhone());
            result.setPhoto(entry.getResult().getUser().getPhoto());
            response1.setResult(result);

            PreferenceUtils.SPut("user_key", response1);
            // The saved token is what ConnectWifiCallback reads from preferences when it starts
            // polling.
            PreferenceUtils.Put("token", result.getToken());
            UserManager.getInstance().setUser(response1);
            UserManager.getInstance().setAlias(response1.getResult().getUid());
            // Saves the index of the checked device as current_device and stops at the first
            // match. Example: devices [A, B, C] with checked device B store 1; with no match
            // nothing is written and any earlier value stays.
            for (int i = 0; i < response1.getResult().getDevice().size(); i++) {
                if (response1.getResult().getDevice().get(i).getDeviceid().equals(entry.getResult().getDevice().getDeviceid())) {
                    PreferenceUtils.Put("current_device", i);
                    break;
                }
            }

            poller.lanFragment.closeLoadingFragment();
            // The online flag comes from the wifi list fetched earlier, not from this reply.
            if (!poller.lanFragment.wifiList.getResult().isOnline_status()) {
                poller.lanFragment.removeSelf();
                // Title, name and password are blank; the device's password flag, id and device
                // token go to the result screen.
                APStepWifiConnectResultFragment fragment = APStepWifiConnectResultFragment.newInstance(poller.lanFragment.mMode, "", "", "", true, entry.getResult().getDevice().isHaspasswordset(), entry.getResult().getDevice().getDeviceid(),entry.getResult().getDevice().getDevice_token());
                fragment.setCallBack(new WifiConnectRetry(CheckWifiWorkCallback.this));
                poller.lanFragment.getDelegateActivity().addCommonFragment(fragment);
                // Starts the background add-device service with the new login token and the device
                // token.
                poller.lanFragment.getMainActivity().toStartAddDeviceBackgroundService(result.getToken(),entry.getResult().getDevice().getDevice_token());
            } else {
                poller.lanFragment.showMsgFragment("", true, poller.lanFragment.getResources().getString(R.string.device_added), "");
                // The 4000 ms delay keeps the device-added message on screen first; new Handler()
                // binds to the current looper, and Retrofit on Android delivers callbacks on the
                // main thread.
                new Handler().postDelayed(new DelayedRefreshTask(CheckWifiWorkCallback.this), 4000);

            }
        }
    }

    @Override
    public void onFailure(Call<CheckWifiWorkEntry> call, Throwable t) {
        poller.lanFragment.logInfo("getcheckdevicecall11" + t.getLocalizedMessage());

        // Only NetWorkException statuses are handled: -23 just logs, -12 ends polling through
        // stopPollingAndRegister, and any other failure leaves polling running.
        if (t instanceof NetWorkException) {
            if (((NetWorkException) t).getStatus() == -23) {
                poller.lanFragment.logInfo("getcheckdevicecall8");
            } else if (((NetWorkException) t).getStatus() == -12) {
                poller.lanFragment.logInfo("getcheckdevicecall9");
                poller.lanFragment.stopPollingAndRegister();
            }
        }
    }
}
