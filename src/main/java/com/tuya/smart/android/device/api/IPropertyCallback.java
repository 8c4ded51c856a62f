package com.tuya.smart.android.device.api;

/**
 * Generic result callback; T is the success payload type chosen by the caller.
 */
public interface IPropertyCallback<T> {
    /**
     * 成功
     *
     * @param t 结果
     */
    void onSuccess(T t);

    /**
     * 失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误内容
     */
    void onError(String errorCode, String errorMsg);

}
