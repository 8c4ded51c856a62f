/*
 * Binds one device, identified by a gateway id and a device id, to a caller's panel callback,
 * forwarding control, property and statistics requests to a DevModel and firmware upgrade requests
 * to a FirmwareUpgradeModel. The constructor registers the instance on the SDK event bus, and each
 * event handler filters incoming network, device, data point, gateway relation and ROM update
 * events before relaying them to the panel callback or to one of two upgrade listeners. ROM events
 * carrying both ids go to the device listener, while those carrying only a gateway id go to the
 * gateway listener. onDestroy unregisters from the bus, destroys the DevModel and clears the panel
 * callback and the device listener.
 */
package com.tuya.smart.android.device;

import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.api.IDevicePanelCallback;
import com.tuya.smart.android.device.api.IGetDataPointStatCallback;
import com.tuya.smart.android.device.api.IHardwareUpdateAction;
import com.tuya.smart.android.device.api.IHardwareUpdateInfo;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.enums.DataPointTypeEnum;
import com.tuya.smart.android.device.event.DevInfoUpdateEvent;
import com.tuya.smart.android.device.event.DevInfoUpdateEventModel;
import com.tuya.smart.android.device.event.DevUpdateEvent;
import com.tuya.smart.android.device.event.DevUpdateEventModel;
import com.tuya.smart.android.device.event.DpUpdateEvent;
import com.tuya.smart.android.device.event.DpUpdateEventModel;
import com.tuya.smart.android.device.event.GwRelationEvent;
import com.tuya.smart.android.device.event.GwRelationUpdateEventModel;
import com.tuya.smart.android.device.event.RomUpdateEvent;
import com.tuya.smart.android.device.event.RomUpdateModel;
import com.tuya.smart.android.device.event.RomUpdateProgressEvent;
import com.tuya.smart.android.device.event.RomUpdateProgressEventModel;
import com.tuya.smart.android.device.model.DevModel;
import com.tuya.smart.android.device.model.FirmwareUpgradeModel;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

/**
 * smart panel of devices | 智能设备信息与控制面板
 */


@Deprecated
public class TuyaSmartPanel extends BaseModel
        implements NetWorkStatusEvent, DevInfoUpdateEvent, DevUpdateEvent, DpUpdateEvent, GwRelationEvent, RomUpdateEvent, RomUpdateProgressEvent {

    public static final String TAG = "TuyaSmartPanel";

    /**
     * Error code handed to an upgrade listener's onError when a ROM update event reports ERROR
     * status; no message accompanies it.
     */
    public static final String ERROR_ROM_UPDATE = "1002";

    /**
     * Together with mDevId, this is the identity every id-filtering event handler compares
     * against.
     */
    String mGwId;
    private String mDevId;

    private DevModel mDevModel;

    private FirmwareUpgradeModel mFirmwareUpgradeModel;

    private IDevicePanelCallback mDevicePannelCallback;

    /**
     * Device-level upgrade listener: passed to upgradeNow and read on every device ROM status or
     * progress event; cleared by stopHardwareUpdate and onDestroy.
     */
    private IHardwareUpdateAction mHardwareUpdateAction;

    /**
     * Gateway-level upgrade listener: passed to upgradeGWNow and read on gateway-only ROM events;
     * cleared by stopHardwareUpdate but not by onDestroy.
     */
    private IHardwareUpdateAction mHardwareUpdateGWAction;


    /**
     * Rejects an empty gateway id, an empty device id or a null callback with
     * IllegalArgumentException before any model is built or the bus registration happens.
     */
    public TuyaSmartPanel(String gwId,
                          String id,
                          IDevicePanelCallback callback) {
        super(null);
        if (TextUtils.isEmpty(gwId) || TextUtils.isEmpty(id) || callback == null) {
            throw new IllegalArgumentException();
        }

        mGwId = gwId;
        mDevId = id;

        mDevicePannelCallback = callback;
        // The DevModel is bound to the device id alone, while the firmware model receives both
        // ids.
        mDevModel = new DevModel(TuyaSmartSdk.getContext(), mDevId);
        mFirmwareUpgradeModel = new FirmwareUpgradeModel(TuyaSmartSdk.getContext(), null, mGwId, mDevId);

        // register EventBus
        TuyaSmartSdk.getEventBus().register(this);
    }

    /**
     * Unregistering first stops further event handlers from running before the models and
     * listeners are released; the firmware model and gateway listener are left as they are.
     */
    @Override
    public void onDestroy() {
        TuyaSmartSdk.getEventBus().unregister(this);
        if (mDevModel != null) {
            mDevModel.onDestroy();
        }
        mDevicePannelCallback = null;
        mHardwareUpdateAction = null;
    }

    public void getHardwareUpdateInfo(IHardwareUpdateInfo callback) {
        mFirmwareUpgradeModel.getUpgradeInfo(callback);
    }

    /**
     * Passes whichever device listener is set at call time, which is null unless
     * setHardwareUpdateAction was called first.
     */
    public void startHardwareUpdate() {
        mFirmwareUpgradeModel.upgradeNow(mHardwareUpdateAction);
    }

    public void setHardwareUpdateAction(IHardwareUpdateAction hardwareUpdateAction) {
        mHardwareUpdateAction = hardwareUpdateAction;
    }

    public void setHardwareUpdateGWAction(IHardwareUpdateAction hardwareUpdateAction) {
        mHardwareUpdateGWAction = hardwareUpdateAction;
    }

    public void startHardwareGWUpdate() {
        mFirmwareUpgradeModel.upgradeGWNow(mHardwareUpdateGWAction);
    }

    /**
     * Only drops both listeners, so later ROM status and progress events are ignored by this
     * panel; nothing here calls into the firmware model.
     */
    public void stopHardwareUpdate() {
        mHardwareUpdateAction = null;
        mHardwareUpdateGWAction = null;
    }

    /**
     * Wraps the caller's optional callback so that on success the gateway is removed from the
     * TuyaSmartDevice cache before the caller hears of it; errors pass straight through.
     */
    @Deprecated
    public void removeDevice(final IControlCallback callback) {
        mDevModel.removeDevice(new IControlCallback() {
            @Override
            public void onError(String errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess() {
                TuyaSmartDevice.getInstance().removeGw(mGwId, false);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void renameGw(String gwName, IControlCallback callback) {
        mDevModel.renameGw(mGwId, gwName, callback);
    }

    public void send(String payload, IControlCallback callback) {
        mDevModel.send(payload, callback);
    }

    public void getDp(String dpIds, final IControlCallback callback) {
        mDevModel.getDp(dpIds, callback);
    }


    /**
     * No id filter applies here: every panel is told of every network availability change.
     */
    @Override
    public void onEvent(NetWorkStatusEventModel event) {
        mDevicePannelCallback.onNetworkStatusChanged(event.isAvailable());
    }

    /**
     * Both the gateway id and the device id must match before the device cache is consulted.
     */
    @Override
    public void onEventMainThread(DevUpdateEventModel event) {
        if (TextUtils.equals(mGwId, event.getGwId()) &&
                TextUtils.equals(mDevId, event.getDevId())) {

            // The cache lookup uses the event's device id; a missing entry is reported as removal
            // rather than a status change.
            DeviceBean devItem = TuyaSmartDevice.getInstance().getDev(event.getDevId());
            if (null == devItem) {
                mDevicePannelCallback.onRemoved();
            } else {
                mDevicePannelCallback.onStatusChanged(devItem.getIsOnline());
            }
        }
    }

    /**
     * Events with an empty device id, empty gateway id or empty dp payload are dropped; a matching
     * dp string is forwarded unchanged with this panel's device id.
     */
    @Override
    public void onEventMainThread(DpUpdateEventModel event) {
        String devId = event.getDevId();
        String gwId = event.getGwId();
        if (TextUtils.isEmpty(devId) || TextUtils.isEmpty(gwId)) {
            return;
        }

        // 过滤不是当前设备的消息
        if (TextUtils.equals(mGwId, gwId) && TextUtils.equals(mDevId, devId)) {
            if (!TextUtils.isEmpty(event.getDp())) {
                mDevicePannelCallback.onDpUpdate(mDevId, event.getDp());
            }
        }
    }

    /**
     * The event itself is not filtered; each relation event makes this panel re-check its own
     * gateway in the cache, reporting removal when it is absent and a relation update otherwise.
     */
    @Override
    public void onEventMainThread(GwRelationUpdateEventModel event) {
        // deal with removed & GW Relationship update event
        if (TuyaSmartDevice.getInstance().getGw(mGwId) == null) {
            mDevicePannelCallback.onRemoved();
        } else {
            mDevicePannelCallback.onGWRelationUpdate();
        }
    }

    /**
     * Routing example: devId "d1" with gwId "g1" takes the device path, an empty devId with gwId
     * "g1" takes the gateway path, and an empty gwId drops the event.
     */
    @Override
    public void onEventMainThread(RomUpdateProgressEventModel event) {
        if (!TextUtils.isEmpty(event.devId) && !TextUtils.isEmpty(event.gwId)) {
            updateHardwareActionProgress(event);
        } else if (!TextUtils.isEmpty(event.gwId)) {
            updateHardwareGWActionProgress(event);
        }

    }

    private void updateHardwareGWActionProgress(RomUpdateProgressEventModel event) {

        // Reading the field into a local keeps the null check and the call on the same reference
        // even if the field is cleared meanwhile.
        IHardwareUpdateAction hardwareUpdateAction = mHardwareUpdateGWAction;
        if (TextUtils.equals(mGwId, event.getGwId()) && hardwareUpdateAction != null) {
            // The progress arrives as a string and is converted by TuyaUtil.stringToInt before
            // reaching the listener.
            hardwareUpdateAction.onProgress(TuyaUtil.stringToInt(event.getProgress()));
        }
    }

    private void updateHardwareActionProgress(RomUpdateProgressEventModel event) {

        IHardwareUpdateAction hardwareUpdateAction = mHardwareUpdateAction;
        if (TextUtils.equals(mGwId, event.getGwId()) && TextUtils.equals(mDevId, event.getDevId())
                && hardwareUpdateAction != null) {
            hardwareUpdateAction.onProgress(TuyaUtil.stringToInt(event.getProgress()));
        }
    }

    private void updateHardwareGWAction(RomUpdateModel event) {

        IHardwareUpdateAction hardwareUpdateAction = mHardwareUpdateGWAction;
        if (TextUtils.equals(mGwId, event.getGwId()) && hardwareUpdateAction != null) {

            // READY, UPDATING, UPDATED and ERROR each map to one listener method; any other status
            // is ignored.
            switch (event.getStatus()) {
                case READY:
                    hardwareUpdateAction.onReady();
                    break;
                case UPDATING:
                    hardwareUpdateAction.onUpdating();
                    break;
                case UPDATED:
                    hardwareUpdateAction.onUpdated();
                    break;
                case ERROR:
                    hardwareUpdateAction.onError(ERROR_ROM_UPDATE, null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unlike the gateway path, both ids must match the panel's before the device listener is
     * notified.
     */
    private void updateHardwareDeviceAction(RomUpdateModel event) {

        IHardwareUpdateAction hardwareUpdateAction = mHardwareUpdateAction;
        if (TextUtils.equals(mGwId, event.getGwId()) && TextUtils.equals(mDevId, event.getDevId())
                && hardwareUpdateAction != null) {

            switch (event.getStatus()) {
                case READY:
                    hardwareUpdateAction.onReady();
                    break;
                case UPDATING:
                    hardwareUpdateAction.onUpdating();
                    break;
                case UPDATED:
                    hardwareUpdateAction.onUpdated();
                    break;
                case ERROR:
                    hardwareUpdateAction.onError(ERROR_ROM_UPDATE, null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies the same empty-id check and two-id filter as the dp update handler, then reports
     * only the device id.
     */
    @Override
    public void onEventMainThread(DevInfoUpdateEventModel event) {
        String devId = event.getDevId();
        String gwId = event.getGwId();

        if (TextUtils.isEmpty(devId) || TextUtils.isEmpty(gwId)) {
            return;
        }

        if (TextUtils.equals(mGwId, gwId) && TextUtils.equals(mDevId, devId)) {
            mDevicePannelCallback.onDevInfoUpdate(devId);
        }
    }

    /**
     * Uses the same routing as the progress handler: both ids select the device listener, a
     * gateway id alone selects the gateway listener.
     */
    @Override
    public void onEventMainThread(RomUpdateModel event) {
        if (!TextUtils.isEmpty(event.devId) && !TextUtils.isEmpty(event.gwId)) {
            updateHardwareDeviceAction(event);
        } else if (!TextUtils.isEmpty(event.gwId)) {
            updateHardwareGWAction(event);
        }

    }

    /**
     * The property calls take an explicit device id rather than the one this panel is bound to.
     */
    public void getDeviceProperty(String devId, String property, final IPropertyCallback<Map> callback) {
        mDevModel.getDeviceProperty(devId, property, callback);
    }


    public void saveDeviceProperty(String devId, String property, String value, String selectId, final IControlCallback callback) {
        mDevModel.saveDeviceProperty(devId, property, value, selectId, callback);
    }

    public void getDataPointStat(DataPointTypeEnum type, long ms, int offsetInMillis, String codes, final IGetDataPointStatCallback callback) {
        // The aggregation passed to the model is always "sum"; callers cannot choose another.
        mDevModel.getDataPointStat(type, ms, offsetInMillis, codes, "sum", callback);

    }
}
