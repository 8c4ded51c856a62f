package com.tuya.smart.android.device.api;

import com.tuya.smart.android.device.bean.DataPointStatBean;

/**
 * Callback for a data point statistics request; errors arrive as string codes.
 */
public interface IGetDataPointStatCallback {
    /**
     * 成功
     *
     * @param bean 统计数据
     */
    void onSuccess(DataPointStatBean bean);

    /**
     * 失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误内容
     */
    void onError(String errorCode, String errorMsg);
}
