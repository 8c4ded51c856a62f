/*
 * Fetches device, product, group and mesh lists from the cloud API, and also loads a single device
 * or product reference info on demand. loadMergedData sends four list requests as one batch
 * through the inherited batchInvoke. It then sorts each response by its API name into typed lists
 * and hands them together as one TuyaData to a DataMergeCallback. loadProductRefInfo and
 * loadDevice each send one request through the inherited async helpers and pass the parsed result
 * straight to the caller's listener. Every request built here is marked as needing a session.
 */
package com.tuya.smart.security.device.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.GroupRespBean;
import com.tuya.smart.android.network.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.common.BatchInvokeBusiness;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.security.device.bean.DeviceRespBean;
import com.tuya.smart.security.device.bean.TuyaData;
import com.tuya.smart.security.network.bean.ApiBean;
import com.tuya.smart.security.network.bean.ApiResponeBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceBusiness extends BatchInvokeBusiness {

    /**
     * The callback may be null; the requests still run, but their results are dropped.
     */
    public void loadMergedData(final DataMergeCallback callback) {
        ArrayList<ApiBean> apiBeen = new ArrayList<>();
        apiBeen.add(buildRefInfoListApi());
        apiBeen.add(buildDeviceListApi());
        apiBeen.add(buildMeshListApi());
        apiBeen.add(buildGroupListApi());
        // Responses are matched later by API name, not by position, so the order in which these
        // four are added does not decide which list a result fills.
        batchInvoke(apiBeen, new Business.ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String apiName) {
                // A failed batch reports only the response's error code and message; no lists are
                // built on this path.
                if (null != callback) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String apiName) {
                // Each list starts empty, so a response that is absent, or that throws before its
                // list is assigned, leaves an empty list in TuyaData.
                List<DeviceRespBean> deviceRespBeen = new ArrayList<>();
                List<ProductBean> productBeen = new ArrayList<>();
                List<GroupRespBean> groupBeen = new ArrayList<>();
                List<BlueMeshBean> meshRespBeen = new ArrayList<>();
                TuyaData tuyaData = new TuyaData();
                for (ApiResponeBean apiResponeBean : apiResponeBeen) {
                    try {
                        // Unknown API names fall to default and are ignored; if the same name came
                        // back twice, the later response would replace the earlier list.
                        switch (apiResponeBean.getApi()) {
                            case "tuya.m.device.ref.info.my.list":
                                productBeen = JSONObject.parseArray(apiResponeBean.getResult(), ProductBean.class);
                                for (ProductBean bean : productBeen) {
                                    // Every item parsed from one response is stamped with that
                                    // response's t value.
                                    bean.setResptime(apiResponeBean.getT());
                                }
                                L.d("Business", "product list: " + productBeen.size());
                                break;
                            case "tuya.m.device.my.list":
                                deviceRespBeen = JSONObject.parseArray(apiResponeBean.getResult(), DeviceRespBean.class);
                                for (DeviceRespBean bean : deviceRespBeen) {
                                    bean.setResptime(apiResponeBean.getT());
                                }
                                L.d("Business", "device list: " + deviceRespBeen.size());
                                break;
                            case "tuya.m.mesh.my.list":
                                meshRespBeen = JSONObject.parseArray(apiResponeBean.getResult(), BlueMeshBean.class);
                                for (BlueMeshBean bean : meshRespBeen) {
                                    bean.setResptime(apiResponeBean.getT());
                                }
                                break;
                            case "tuya.m.device.group.my.list":
                                groupBeen = JSONObject.parseArray(apiResponeBean.getResult(), GroupRespBean.class);
                                for (GroupRespBean bean : groupBeen) {
                                    bean.setResptime(apiResponeBean.getT());
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                tuyaData.setDeviceRespBeen(deviceRespBeen);
                tuyaData.setProductBeen(productBeen);
                tuyaData.setGroupBeen(groupBeen);
                tuyaData.setMeshBeen(meshRespBeen);
                if (null != callback) {
                    callback.onSuccess(tuyaData);
                }
            }
        });
    }

    /**
     * Each builder makes a version 1.0, session-bound request with no post data; its API name must
     * match a case label in onSuccess, or its result is ignored.
     */
    private ApiBean buildGroupListApi() {
        ApiParams apiParams = new ApiParams("tuya.m.device.group.my.list", "1.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    private ApiBean buildMeshListApi() {
        ApiParams apiParams = new ApiParams("tuya.m.mesh.my.list", "1.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    private ApiBean buildRefInfoListApi() {
        ApiParams apiParams = new ApiParams("tuya.m.device.ref.info.my.list", "1.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    private ApiBean buildDeviceListApi() {
        ApiParams apiParams = new ApiParams("tuya.m.device.my.list", "1.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * Sends the given product ids as post data and parses the reply as an array of ProductBean;
     * unlike the merged load, these items are not stamped with a response time.
     */
    public void loadProductRefInfo(List<String> productIds, Business.ResultListener<ArrayList<ProductBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.ref.info.list", "1.0");
        apiParams.putPostData("productIds", productIds);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ProductBean.class, listener);
    }

    /**
     * Requests one device by id from API version 2.0 and parses the reply into a single
     * DeviceRespBean for the listener.
     */
    public void loadDevice(String deivceId, Business.ResultListener<DeviceRespBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.get", "2.0");
        apiParams.putPostData("devId", deivceId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, DeviceRespBean.class, listener);
    }

    /**
     * Receives the result of loadMergedData; onFailure gets the error code and message taken from
     * the batch response.
     */
    public interface DataMergeCallback {
        void onSuccess(TuyaData tuyaData);

        void onFailure(String code, String error);
    }
}
