/* Stand-in for the Tuya cloud SDK (not served by any registry): the account calls; the stand-in cloud keeps the accounts and the signed-in user in memory. Every callback comes on the main thread. Register and log in take the country code, the account id (uid) and the password. */
package com.tuya.smart.android.user;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaCloudStandIn;

public class TuyaSmartUserManager {
    private static final TuyaSmartUserManager INSTANCE = new TuyaSmartUserManager();

    private TuyaSmartUserManager() {
    }

    public static TuyaSmartUserManager getInstance() {
        return INSTANCE;
    }

    public void registerAccountWithUid(String countryCode, String uid, String password, final IRegisterCallback callback) {
        final String[] error = TuyaCloudStandIn.accountRegister(countryCode, uid, password);
        final User user = getUser();
        TuyaCloudStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(user);
                } else {
                    callback.onError(error[0], error[1]);
                }
            }
        });
    }

    public void loginWithUid(String countryCode, String uid, String password, final ILoginCallback callback) {
        final String[] error = TuyaCloudStandIn.accountLogin(countryCode, uid, password);
        final User user = getUser();
        TuyaCloudStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(user);
                } else {
                    callback.onError(error[0], error[1]);
                }
            }
        });
    }

    public void logout(final ILogoutCallback callback) {
        final String[] error = TuyaCloudStandIn.accountLogout();
        TuyaCloudStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error[0], error[1]);
                }
            }
        });
    }

    public User getUser() {
        return TuyaCloudStandIn.signedInUser();
    }
}
