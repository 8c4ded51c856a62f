/* Stand-in for the Tuya cloud SDK (not served by any registry): watches the cloud for devices that activate with a pairing token. Here the device side is TuyaCloudStandIn.pairDevice: the joined device is reported found, then online (its mesh id is the token it joined with). */
package com.tuya.smart.security.device.mesh;

import android.content.Context;

import com.tuya.smart.android.device.api.response.ConfigErrorRespBean;
import com.tuya.smart.android.device.api.response.GwDevResp;
import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Collections;
import java.util.List;

public class CheckDevActiveStatusByToken implements TuyaCloudStandIn.Pairing {
    public interface IMultiEZSearchListener {
        void onFind(List<GwDevResp> devResps);

        void onDevOnline(GwDevResp gwDevResp);

        void onFindErrorList(List<ConfigErrorRespBean> list);
    }

    private final String token;
    private final IMultiEZSearchListener listener;

    public CheckDevActiveStatusByToken(Context context, String token, IMultiEZSearchListener listener) {
        this.token = token;
        this.listener = listener;
    }

    public void startSearch() {
        TuyaCloudStandIn.startPairing(this);
    }

    public void onDestroy() {
        TuyaCloudStandIn.stopPairing(this);
    }

    @Override
    public String getConfigToken() {
        return token;
    }

    @Override
    public void onDevicePaired(DeviceBean bean) {
        GwDevResp resp = new GwDevResp(bean.getDevId(), token);
        listener.onFind(Collections.singletonList(resp));
        listener.onDevOnline(resp);
    }

    @Override
    public void onPairingError(String code, String msg) {
        listener.onFindErrorList(Collections.singletonList(new ConfigErrorRespBean(null, code, msg)));
    }
}
