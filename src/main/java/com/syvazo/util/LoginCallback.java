/*
 * Retrofit callback for a login request. With a body it stores the user and token, then either
 * settles which device is current and loads the user's data, or, when the account has no devices,
 * returns the main screen to the welcome flow and clears push state. A failed call wipes the local
 * user and shows the same welcome flow. The uid for the login log comes from the loginResponse
 * passed in, not from the response body.
 */
package com.syvazo.util;

import com.syvazo.user.UserManager;

import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.syvazo.model.LoginResponse;
import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.main.view.MainActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<LoginResponse> {
    final UserManager userDataManager;
    private final LoginResponse loginResponse;
    private final String deviceId;
    private final MainActivity mainActivity;

    LoginCallback(UserManager userDataManager, LoginResponse loginResponse, String deviceId, MainActivity mainActivity) {
        this.userDataManager = userDataManager;
        this.loginResponse = loginResponse;
        this.deviceId = deviceId;
        this.mainActivity = mainActivity;
    }

    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse resultbody = response.body();
        Logger.i("login", "onResponse");


        // Runs before the null check, so the constructor's loginResponse must carry a result.
        UserManager.getInstance().toAddLog(this.loginResponse.getResult().getUid() + ":login:" + Build.MODEL + ":" + Build.MANUFACTURER);


        // A null body, as Retrofit gives for a non-successful status, skips everything below.
        if (resultbody != null) {
            PreferenceUtils.SPut("user_key", resultbody);
            PreferenceUtils.Put("token", resultbody.getResult().getToken());


            UserManager.getInstance().setUser(resultbody);


            if (resultbody.getResult().getDevice() != null && resultbody.getResult().getDevice().size() > 0) {
                // jump to first device,find deviceid
                boolean hasdevice = false;
                // Index of the first device whose id equals deviceId, e.g. devices A, B, C with
                // deviceId B give index 1.
                int index = -1;
                for (int i = 0; i < resultbody.getResult().getDevice().size(); i++) {

                    Logger.i("login", resultbody.getResult().getDevice().get(i).getDeviceid() + ":" + this.deviceId);

                    if (resultbody.getResult().getDevice().get(i).getDeviceid().equals(this.deviceId)) {
                        index = i;
                        hasdevice = true;
                        Logger.i("login", "hasdevice");
                        break;
                    }
                }


                // With no match, a non-empty deviceId selects the first device; an empty one keeps
                // the previously stored index, which the range check below validates.
                if (hasdevice) {
                    Logger.i("login", "hasdevice:" + index);
                    PreferenceUtils.Put("current_device", index);

                } else {
                    if (!TextUtils.isEmpty(this.deviceId)) {
                        Logger.i("login", "hasdevice2");
                        PreferenceUtils.Put("current_device", 0);
                    }
                }

                int idx = PreferenceUtils.Num("current_device");
                // e.g. a stored index 3 with three devices is out of range and becomes 0.
                if (idx < 0 || idx >= resultbody.getResult().getDevice().size()) {
                    PreferenceUtils.Put("current_device", 0);

                }
                Logger.i("login", "index" + PreferenceUtils.Num("current_device"));
                // Posted after the index is settled so listeners read the final current_device.
                EventBus.getDefault().post(new UserDeviceListChangeEvent());
                this.userDataManager.getAllData();
                UserManager.getInstance().setAlias(resultbody.getResult().getUid());

            } else {


                // No devices: show the welcome screen, hide the SOS layout, set an empty push
                // alias, clear notifications and call toCloseWs.
                this.mainActivity.removeAllCommonFragment();
                this.mainActivity.addCommonFragment(WelcomeFragment.newInstance());
                this.mainActivity.showSOSLayout(false);
                JPushInterface.setAlias(this.mainActivity, "", new TagAliasIgnoreCallback(this));
                JPushInterface.clearAllNotifications(this.mainActivity);
                this.mainActivity.toCloseWs();
            }
        }

    }

    /**
     * Unlike the no-device branch, this also clears the local database and sets the user to null
     * before the same welcome reset.
     */
    public void onFailure(Call<LoginResponse> call, Throwable t) {

        UserManager.getInstance().clearDB();
        UserManager.getInstance().setUser(null);
        this.mainActivity.removeAllCommonFragment();
        this.mainActivity.showSOSLayout(false);
        this.mainActivity.addCommonFragment(WelcomeFragment.newInstance());
        JPushInterface.setAlias(this.mainActivity, "", new TagAliasIgnoreCallbackAlt(this));
        JPushInterface.clearAllNotifications(this.mainActivity);
        this.mainActivity.toCloseWs();


    }
}
