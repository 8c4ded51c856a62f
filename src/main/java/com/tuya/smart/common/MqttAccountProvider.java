/*
 * Builds MQTT credentials and the per-user topic from the signed-in user and from the app id and
 * app secret held by TuyaSmartNetWork. Each getter reads the current user again, so its result
 * follows login and logout. With no user, each getter returns an empty string. The username and
 * the password both come from a double md5AsBase64 digest mixed with the user's ecode.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.device.model.IMqttManager;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.android.user.bean.User;

public class MqttAccountProvider implements IMqttManager {

    @Override
    public String getUserTopic() {
        final User user = TuyaSmartUserManager.getInstance().getUser();
        return user == null ? "" : user.getPartnerIdentity() + "/mb/" + user.getUid();
    }

    @Override
    public String getUsername() {

        String appId = TuyaSmartNetWork.mAppId;

        User user = TuyaSmartUserManager.getInstance().getUser();
        String mqtt_username = "";
        if (user != null) {
            String session = TuyaSmartUserManager.getInstance().getSession();
            String ecode = user.getEcode();
            // Hashes the app id, appends the ecode, hashes again, then keeps the last 16
            // characters; for a 24-character digest that is substring(8, 24).
            String encrypted = MD5Util.md5AsBase64(MD5Util.md5AsBase64(appId) + ecode);
            int length = encrypted.length();
            mqtt_username = user.getPartnerIdentity() + "_"
                    + appId + "_mb_"
                    + session + encrypted.substring(length - 16, length);

        }
        return mqtt_username;

    }

    @Override
    public String getPassword() {
        String secret = TuyaSmartNetWork.mAppSecret;
        User user = TuyaSmartUserManager.getInstance().getUser();
        String mqtt_password = "";
        if (user != null) {
            String ecode = user.getEcode();
            String encrypted = MD5Util.md5AsBase64(MD5Util.md5AsBase64(secret) + ecode);
            int len = encrypted.length();
            // Keeps the 16 characters centred in the digest: with length 24, len >> 1 is 12,
            // giving substring(4, 20).
            mqtt_password = encrypted.substring((len >> 1) - 8, (len >> 1) + 8);

        }
        return mqtt_password;
    }
}
