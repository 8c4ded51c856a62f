package com.syvazo.mvp.presenter;

import com.syvazo.mvp.contract.RequestView;
import com.syvazo.request.ShareQRRequest;
import com.syvazo.request.SirenSettingRequest;

/**
 * Presenter of the host settings screens: sharing the host by QR code and the siren settings.
 */
public class DeviceSettingPresenter extends RequestPresenter {

    public DeviceSettingPresenter(RequestView view) {
        super(view);
    }

    public void toShareQR(String deviceId, int permission) {
        start(ShareQRRequest.Builder(this).setDeviceid(deviceId).setNewuserpermission(permission));
    }

    public void toSetSirenSetting(String deviceId, String sirenSetting, String messageId, String pluginId) {
        start(SirenSettingRequest.Builder(this).setDeviceid(deviceId).setSirenSetting(sirenSetting)
                .setMessageid(messageId).setPluginid(pluginId).setAsk(false));
    }

    public void toSetASKSirenSetting(String deviceId, String sirenSetting, String messageId, String pluginId, String stype) {
        start(SirenSettingRequest.Builder(this).setDeviceid(deviceId).setSirenSetting(sirenSetting)
                .setMessageid(messageId).setPluginid(pluginId).setStype(stype).setAsk(true));
    }
}
