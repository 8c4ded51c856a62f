/*
 * Reports a nickname change: onSuccess with no data, or onError with a code and message.
 */
package com.tuya.smart.android.user.api;

public interface IReNickNameCallback {
    void onSuccess();
    void onError(String code, String error);
}
