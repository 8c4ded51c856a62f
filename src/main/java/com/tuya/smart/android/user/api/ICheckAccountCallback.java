/*
 * Reports an account check: onSuccess with no data, or onError with a code and message.
 */
package com.tuya.smart.android.user.api;

public interface ICheckAccountCallback {
    void onSuccess();

    void onError(String code, String error);
}
