/*
 * Declares the operations of a binding model for gateways and their devices: token-based listing
 * and binding, an active-token fetch, and device queries. Only getGwDevByGwId takes a result
 * listener.
 */
package com.tuya.smart.android.device.model;

import com.tuya.smart.android.device.api.response.GwDevResp;
import com.tuya.smart.android.mvp.model.IModel;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public interface IECBindModel extends IModel {
    void getGWListByToken(String token);

    void getGwActiveToken();


    void getDeviceInfo(String gwId, String devId);

    void getDevListByToken(String token);

    void getGwDevByGwId(String gwId, Business.ResultListener<ArrayList<GwDevResp>> resultListener);

    public void bindGWByGwIds(ArrayList<String> gwIds, String token);
    public void queryGwDevById(ArrayList<String> nodeIds, String gwId);
}
