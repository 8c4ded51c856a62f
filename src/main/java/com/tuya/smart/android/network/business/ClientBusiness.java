/*
 * Wraps three remote calls for the inherited Business request flow. Each method builds ApiParams
 * from an API name and version, sets whether a session is needed, adds any post fields and hands
 * everything to asyncRequest, which reports the typed result to the caller's ResultListener. No
 * state is shared between the calls.
 */
package com.tuya.smart.android.network.business;

import com.tuya.smart.android.network.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.Business.ResultListener;
import com.tuya.smart.android.user.bean.StorageSign;

/**
 * @description：定义获取时间接口
 */
public class ClientBusiness extends Business {

    private static final String API_GETTIME = "tuya.p.time.get";

    private static final String API_STORAGE_UPLOAD_SIGN = "tuya.m.storage.upload.sign"; //获取文件上传签名

    private static final String API_USER_UPDATE = "tuya.m.user.update"; //修改个人资料

    public void getTime(final ResultListener<Long> listener) {
        ApiParams apiParams = new ApiParams(API_GETTIME, "1.0");
        // Only getTime turns the session requirement off; the other two calls set it on.
        apiParams.setSessionRequire(false);
        // Unlike the other calls, this one passes the extra key "time" along with Long as the
        // result type.
        asyncRequest(apiParams, Long.class, "time", listener);
    }

    public void getStorageUploadSign(String filePath, String mimeType, String fileSuffix, String bizType, final ResultListener<StorageSign> listener) {
        ApiParams apiParams = new ApiParams(API_STORAGE_UPLOAD_SIGN, "1.0");
        apiParams.setSessionRequire(true);
        // The post keys differ from the parameter names: fileSuffix is sent as "method" and
        // bizType as "biz".
        apiParams.putPostData("uploadFileName", filePath);
        apiParams.putPostData("type",mimeType);
        apiParams.putPostData("method",fileSuffix);
        apiParams.putPostData("biz",bizType);
        asyncRequest(apiParams, StorageSign.class, listener);
    }

    public void userUpdate(String nickName, String url, final ResultListener<String> listener) {
        // This API is requested at version "2.0", while the other two use "1.0".
        ApiParams apiParams = new ApiParams(API_USER_UPDATE, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("nickname", nickName);
        // The url argument is sent as the "headImg" field.
        apiParams.putPostData("headImg", url);
        asyncRequest(apiParams, String.class, listener);
    }
}
