/*
 * Persists a single User as a JSON string through a b instance under the key "tuya_user_info",
 * turning every exception into a false or null result so none reaches the caller. store and remove
 * report success as a boolean. load returns null whether the value is absent, empty or unparsable.
 */
package com.tuya.smart.android.user.storage;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.security.jaq.b;
import com.tuya.smart.android.user.api.IUserStorage;
import com.tuya.smart.android.user.bean.User;

public class TuyaUserStorage implements IUserStorage {

    private static final String TAG = "TuyaUserStorage";

    private static final String USER_INFO_KEY = "tuya_user_info";

    private final b mSecurityStorage;

    public TuyaUserStorage(Context context) {
        mSecurityStorage = new b(context);
    }

    @Override
    public boolean store(User user) {
        try {
            String dataString = JSON.toJSONString(user);
            mSecurityStorage.putString(USER_INFO_KEY, dataString);
        } catch (Exception e) {
            return false;
        }

        // Returns false when serialising or writing threw.
        return true;
    }

    @Override
    public User load() {

        try {
            String userJsonString = mSecurityStorage.getString(USER_INFO_KEY);
            // TextUtils.isEmpty treats both null and "" as missing, so either one falls through to
            // the final null return without attempting a parse.
            if (!TextUtils.isEmpty(userJsonString)) {
                return JSON.parseObject(userJsonString, User.class);
            }
        } catch (Exception e) {

        }

        return null;
    }

    @Override
    public boolean remove() {
        try {
            mSecurityStorage.removeString(USER_INFO_KEY);
        } catch (Exception e) {
            return false;
        }
        // Returns false when removal threw.
        return true;
    }
}
