/*
 * Sends several API calls in one request. The list is posted under "apis" to the batch-invoke
 * endpoint (version 1.0, session required), and the reply reaches the listener as a list of
 * ApiResponeBean.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.security.network.bean.ApiBean;
import com.tuya.smart.security.network.bean.ApiResponeBean;

import java.util.ArrayList;
import java.util.List;

public class BatchInvokeBusiness extends Business {
    public void batchInvoke(List<ApiBean> apis, Business.ResultListener<ArrayList<ApiResponeBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.api.batch.invoke", "1.0");
        apiParams.putPostData("apis", apis);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ApiResponeBean.class, listener);
    }
}
