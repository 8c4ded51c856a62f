/*
 * Tracks a firmware upgrade for one gateway. It turns SDK event-bus broadcasts into calls on an
 * IFirmwareUpgradeListener. The constructor registers the instance on the bus and builds the
 * FirmwareUpgradeModel that sends the upgrade commands. startUpgrade starts either the gateway or
 * the device upgrade. Only command errors come back through the inline callbacks; progress,
 * success and failure arrive later as RomUpdateProgressEventModel and RomUpdateModel events. The
 * two onEventMainThread overloads filter these events by id and route them to the gateway or
 * device handlers. destroy must be called to unregister and release the model.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.api.IHardwareUpdateAction;
import com.tuya.smart.android.device.event.RomUpdateEvent;
import com.tuya.smart.android.device.event.RomUpdateModel;
import com.tuya.smart.android.device.event.RomUpdateProgressEvent;
import com.tuya.smart.android.device.event.RomUpdateProgressEventModel;
import com.tuya.smart.android.device.model.FirmwareUpgradeModel;
import com.tuya.smart.sdk.api.IFirmwareUpgradeListener;
import com.tuya.smart.sdk.enums.FirmwareUpgradeEnum;

public class FirmwareUpgradeManager implements RomUpdateEvent, RomUpdateProgressEvent {


    /**
     * Used both as the gateway id and as the only device id accepted, so device events count only
     * when their devId equals this gateway id.
     */
    private final String gwId;
    private final FirmwareUpgradeModel upgradeModel;
    final IFirmwareUpgradeListener listener;

    public  FirmwareUpgradeManager (String gwId, IFirmwareUpgradeListener listener) {
        this.gwId = gwId;
        // Rejecting a null listener here lets every handler below call listener without a null
        // check.
        if (listener == null) {
            throw new IllegalArgumentException();
        } else {
            this.listener = listener;
        }
        // Registering in the constructor means events can reach the listener before startUpgrade
        // is called, and they keep coming until destroy unregisters.
        TuyaSmartSdk.getEventBus().register(this);
        // The same id is passed twice, so the model targets the gateway itself as the device.
        upgradeModel = new FirmwareUpgradeModel(TuyaSmartSdk.getContext(),null,this.gwId,this.gwId);
    }

    private void onGwRomUpdate (RomUpdateModel model) {
        if (TextUtils.equals(gwId, model.getGwId())) {
            // Only UPDATED and ERROR are reported; any other status is ignored. ERROR always
            // reports the fixed code "1102" with a null message, because the event carries no
            // error text.
            switch (model.getStatus()) {
                case UPDATED:
                    listener.onSuccess(FirmwareUpgradeEnum.TY_GW);
                    break;
                case ERROR:
                    listener.onFailure(FirmwareUpgradeEnum.TY_GW, "1102", null);
                    break;
            }
        }
    }


    @Override
    public void onEventMainThread(RomUpdateProgressEventModel model) {
        // A gateway-only event (gwId "A", devId empty) goes to onGwProgress; an event with both
        // ids set goes to onDevProgress; an event with an empty gwId is dropped.
        if (TextUtils.isEmpty(model.devId) && !TextUtils.isEmpty(model.gwId)) {
            onGwProgress(model);
        } else if (!TextUtils.isEmpty(model.devId) && !TextUtils.isEmpty(model.gwId)) {
            onDevProgress(model);
        }
    }
    private void onGwProgress(RomUpdateProgressEventModel model) {
        if (TextUtils.equals(gwId, model.getGwId())) {
            // The progress arrives as a string and is converted with TuyaUtil.stringToInt before
            // it is reported.
            listener.onProgress(FirmwareUpgradeEnum.TY_GW, TuyaUtil.stringToInt(model.getProgress()));
        }
    }

    private void onDevProgress(RomUpdateProgressEventModel model) {
        // Both ids must equal this gateway's id; an event with gwId "A" and devId "B" is ignored.
        if (TextUtils.equals(gwId, model.getGwId()) && TextUtils.equals(gwId, model.getDevId())) {
            listener.onProgress(FirmwareUpgradeEnum.TY_DEV, TuyaUtil.stringToInt(model.getProgress()));
        }

    }


    private void onDevRomUpdate(RomUpdateModel model) {
        if (TextUtils.equals(gwId, model.getGwId()) && TextUtils.equals(gwId, model.getDevId())) {
            if (listener != null) {
                switch (model.getStatus()) {
                    case UPDATED:
                        listener.onSuccess(FirmwareUpgradeEnum.TY_DEV);
                        break;
                    case ERROR:
                        listener.onFailure(FirmwareUpgradeEnum.TY_DEV, "1102", null);
                        break;
                }
            }
        }

    }

    /**
     * Unregisters first so no events arrive while the model is torn down; the instance should not
     * be reused afterwards.
     */
    public void destroy () {
        TuyaSmartSdk.getEventBus().unregister(this);
        upgradeModel.onDestroy();
    }

    public void startUpgrade (FirmwareUpgradeEnum firmwareUpgradeEnum) {
        // Each branch forwards only onError, tagged with the matching enum and the model's own
        // code and text. The other callbacks are empty, because completion and progress are
        // reported through the event-bus handlers.
        switch (firmwareUpgradeEnum) {
            case TY_GW:
                upgradeModel.upgradeGWNow(new IHardwareUpdateAction() {
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onUpdating() {

                    }

                    @Override
                    public void onUpdated() {

                    }

                    @Override
                    public void onError(String code, String error) {
                            listener.onFailure(FirmwareUpgradeEnum.TY_GW, code, error);
                    }

                    @Override
                    public void sendUpgradeCommandSuccess() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
                break;
            case TY_DEV:
                upgradeModel.upgradeNow(new IHardwareUpdateAction() {
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onUpdating() {

                    }

                    @Override
                    public void onUpdated() {

                    }

                    @Override
                    public void onError(String code, String error) {
                        listener.onFailure(FirmwareUpgradeEnum.TY_DEV, code, error);
                    }

                    @Override
                    public void sendUpgradeCommandSuccess() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
                break;
        }
    }

    @Override
    public void onEventMainThread(RomUpdateModel model) {
        // Drops the event unless its gwId or devId matches. The later dispatch still checks for an
        // exact match, so this only cuts off unrelated traffic early.
        if (!TextUtils.equals(gwId, model.getGwId()) && !TextUtils.equals(gwId, model.devId)) {
            return;
        }
        // Same routing as for progress: an empty devId means a gateway update and a set devId
        // means a device update; without a gwId nothing is reported.
        if (TextUtils.isEmpty(model.devId) && !TextUtils.isEmpty(model.gwId)) {
            onGwRomUpdate(model);
        } else if (!TextUtils.isEmpty(model.devId) && !TextUtils.isEmpty(model.gwId)) {
            onDevRomUpdate(model);
        }
    }
}
