/*
 * Keeps one User: load reads it back, while store and remove each return a boolean result.
 */
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IUserStorage {
    User load();

    boolean store(User user);

    boolean remove();
}
