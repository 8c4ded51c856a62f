package com.syvazo.module.spash;

import android.content.Context;

import com.syvazo.util.UserDeviceCache;
import com.tuya.smart.sdk.api.INeedLoginListener;

class NeedLoginListener implements INeedLoginListener {
    final SpashActivity activity;

    NeedLoginListener(SpashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNeedLogin(Context context) {
        // Logs in to Tuya again with the current device id, plus the Tuya password and country
        // code from the cached entry. If no entry is cached, the request is ignored.
        if (UserDeviceCache.getInstance().getMultiDataEntry() != null) {
            UserDeviceCache.getInstance().loginTuya(UserDeviceCache.getInstance().getCurrentDeviceId(),
                    UserDeviceCache.getInstance().getMultiDataEntry().getResult().getTuya().getPasswd(),
                    UserDeviceCache.getInstance().getMultiDataEntry().getResult().getTuya().getCountrycode());
        }
    }
}
