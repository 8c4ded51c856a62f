/*
 * Sends a device's siren setting to the server, either as a plain setting or, when ask is set, as
 * the ask variant that also carries stype. Both paths take the user id and device token from
 * UserManager, so a logged-in user and a loaded multi-data entry are needed before Action. Each
 * path enqueues its own callback, which reports back through this wrapper.
 */
package com.syvazo.request;

import com.syvazo.api.ApiClient;
import com.syvazo.net.callback.RequestCallback;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.net.wrapper.ActionHandler;
import com.syvazo.net.wrapper.CallbackWrapper;
import com.syvazo.user.UserManager;

import retrofit2.Call;

public class SirenSettingRequest extends CallbackWrapper implements ActionHandler {

    private Call<StringResponseEntry> call;

    private String deviceid;

    private String messageid;

    private String pluginid;

    /**
     * Sent only by the ask variant; sendSirenSetting ignores it.
     */
    private String stype;

    private String sirenSetting;

    /**
     * Chooses the endpoint in Action; it is false by default, which selects the plain siren
     * setting call.
     */
    private boolean ask;

    public SirenSettingRequest(RequestCallback callback) {
        super(callback);
    }

    public static SirenSettingRequest Builder(RequestCallback callback) {
        return new SirenSettingRequest(callback);
    }

    public String getDeviceid() {
        return this.deviceid;
    }

    public SirenSettingRequest setDeviceid(String deviceid) {
        this.deviceid = deviceid;
        return this;
    }

    public String getPluginid() {
        return this.pluginid;
    }

    public String getStype() {
        return this.stype;
    }

    public SirenSettingRequest setStype(String stype) {
        this.stype = stype;
        return this;
    }

    public boolean isAsk() {
        return this.ask;
    }

    public SirenSettingRequest setAsk(boolean ask) {
        this.ask = ask;
        return this;
    }

    public SirenSettingRequest setPluginid(String pluginid) {
        this.pluginid = pluginid;
        return this;
    }

    public String getSirenSetting() {
        return this.sirenSetting;
    }

    public SirenSettingRequest setSirenSetting(String sirenSetting) {
        this.sirenSetting = sirenSetting;
        return this;
    }

    public String getMessageid() {
        return this.messageid;
    }

    public SirenSettingRequest setMessageid(String messageid) {
        this.messageid = messageid;
        return this;
    }

    @Override
    public void Action() {
        // The flag is read at Action time, so setAsk must be called before Action.
        if (this.ask) {
            this.sendAskSirenSetting();
        } else {
            this.sendSirenSetting();
        }
    }

    private void sendAskSirenSetting() {
        // The argument order is uid, device token, message id, plugin id, stype, then the setting
        // string.
        this.call = ApiClient.getApi().getAskSirenSettingCall(
                UserManager.getInstance().getUser().getResult().getUid(),
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                this.messageid, this.pluginid, this.stype,
                this.sirenSetting
        );
        this.call.enqueue(new AskSirenSettingCallback(this));
    }

    private void sendSirenSetting() {
        // The same arguments as the ask call minus stype, handled by SirenSettingCallback.
        this.call = ApiClient.getApi().getSirenSettingCall(
                UserManager.getInstance().getUser().getResult().getUid(),
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                this.messageid, this.pluginid,
                this.sirenSetting
        );
        this.call.enqueue(new SirenSettingCallback(this));
    }

    @Override
    public void Cancel() {
        // Cancels whichever call the last Action stored; nothing happens before Action or once the
        // call is cancelled.
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
            this.onCancel();
        }
    }
}
