/*
 * Logs the user back into the Tuya SDK when it reports that a login is needed, reusing the stored
 * current device id and the Tuya password and country code.
 */
package com.syvazo.module.spash;

import android.content.Context;

import com.syvazo.user.UserManager;
import com.tuya.smart.sdk.api.INeedLoginListener;

class NeedLoginListener implements INeedLoginListener {
    final SpashActivity activity;

    NeedLoginListener(SpashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNeedLogin(Context context) {
        // Without a cached multi-data entry there are no credentials to reuse, so the request is
        // left unanswered.
        if (UserManager.getInstance().getMultiDataEntry() != null) {
            UserManager.getInstance().loginTuya(UserManager.getInstance().getCurrentDeviceId(),
                    UserManager.getInstance().getMultiDataEntry().getResult().getTuya().getPasswd(),
                    UserManager.getInstance().getMultiDataEntry().getResult().getTuya().getCountrycode());
        }
    }
}
