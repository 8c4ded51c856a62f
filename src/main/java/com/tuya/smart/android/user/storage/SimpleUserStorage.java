/*
 * Persists a single User as a JSON string under the "user_info" key of the private "TUYA_USER"
 * SharedPreferences file. store overwrites that value, load parses it back and remove deletes it,
 * so at most one user is held at a time.
 */
package com.tuya.smart.android.user.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.user.api.IUserStorage;
import com.tuya.smart.android.user.bean.User;

public class SimpleUserStorage implements IUserStorage {

    private SharedPreferences mSharedPreferences;

    public SimpleUserStorage(Context context) {
        mSharedPreferences = context.getSharedPreferences("TUYA_USER", Context.MODE_PRIVATE);
    }

    @Override
    public boolean store(User user) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        String dataString = JSON.toJSONString(user);
        editor.putString("user_info", dataString);
        // commit writes synchronously and returns whether the write succeeded, and that becomes
        // the result of store.
        return editor.commit();
    }

    @Override
    public User load() {
        User result = null;
        String userJsonString = this.mSharedPreferences.getString("user_info", null);
        if (userJsonString != null) {
            try {
                // A stored string that fails to parse yields null, which is the same result as
                // when nothing has been stored.
                result = JSON.parseObject(userJsonString, User.class);
            } catch (Exception e) {

            }
        }

        return result;
    }

    @Override
    public boolean remove() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString("user_info", null);
        editor.remove("user_info");
        return editor.commit();
    }
}
