/*
 * Fetches firmware upgrade info and sends upgrade confirmations for a gateway and one of its
 * devices through a single GwBusiness instance, relaying each result to the caller's listener. The
 * constructor looks up the gateway once and uses its bv value to choose between two sets of
 * requests. getUpgradeInfo and upgradeNow branch on that choice, while upgradeGWNow always uses
 * one gateway-only request. onDestroy cancels whatever is still pending on the shared GwBusiness.
 */
package com.tuya.smart.android.device.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.TuyaSmartDevice;
import com.tuya.smart.android.device.api.IHardwareUpdateAction;
import com.tuya.smart.android.device.api.IHardwareUpdateInfo;
import com.tuya.smart.android.device.bean.HardwareUpgradeBean;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.device.business.GwBusiness;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

public class FirmwareUpgradeModel extends BaseModel implements IFirmwareUpgradeModel {
    private GwBusiness mGwBusiness;
    private String mGwId;
    private String mDevId;
    // 默认是新版的
    private boolean mIsNewVersion = true;

    public FirmwareUpgradeModel(Context context, SafeHandler handler, String gwId, String devId) {
        super(context, handler);
        this.mGwId = gwId;
        this.mDevId = devId;
        mGwBusiness = new GwBusiness();
        // The gateway is read from the local device list rather than fetched. If it isn't found,
        // mIsNewVersion keeps its true value and the 3.0+ requests are used.
        DeviceBean deviceBean = TuyaSmartDevice.getInstance().getDev(mGwId);
        if (deviceBean != null) {
            // Computed only once, here, so a gateway firmware change after construction is not
            // seen by later calls on this model.
            mIsNewVersion = TuyaUtil.checkBvVersion(deviceBean.getBv(), 3.0f);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests still pending from getUpgradeInfo, upgradeNow and upgradeGWNow, since
        // all of them go through this one GwBusiness.
        if (mGwBusiness != null)
            mGwBusiness.cancelAll();

    }

    @Override
    public void getUpgradeInfo(final IHardwareUpdateInfo info) {
        // The device is checked against the SDK's local list before any network call. If it is
        // absent, the error is reported at once with a fixed code and no request is made.
        if (TuyaUser.getDeviceInstance().getDev(mDevId) == null) {
            info.onError("11002", "device is removed");
            return;
        }

        if (mIsNewVersion) {
            //固件版本3.0及以上
            mGwBusiness.getUpgradeInfo2(mGwId, mDevId, new Business.ResultListener<HardwareUpgradeBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, HardwareUpgradeBean bean, String errorCode) {
                    if (info != null) {
                        // The code and message come from the response object, not from the
                        // errorCode argument.
                        info.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, HardwareUpgradeBean bean, String errorCode) {
                    if (info != null) {
                        info.onSuccess(bean);
                    }
                }
            });
        } else {
            //版本小于3.0
            mGwBusiness.getUpgradeInfo(mGwId, mDevId, new Business.ResultListener<UpgradeInfoBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, UpgradeInfoBean fireWareUpdateBean, String errorCode) {
                    if (info != null) {
                        info.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, UpgradeInfoBean fireWareUpdateBean, String errorCode) {
                    if (info != null) {
                        // The pre-3.0 request returns only an UpgradeInfoBean. Wrapping it with
                        // setDev gives callers the same HardwareUpgradeBean type as the 3.0+ path,
                        // so they don't need to know which branch ran.
                        HardwareUpgradeBean bean = new HardwareUpgradeBean();
                        bean.setDev(fireWareUpdateBean);
                        info.onSuccess(bean);
                    }
                }
            });
        }
    }

    @Override
    public void upgradeNow(final IHardwareUpdateAction action) {
        // Mirrors the branch in getUpgradeInfo: confirmDeviceUpgrade for 3.0+ gateways,
        // confirmUpgrade otherwise. Both paths end in the same two listener calls.
        if (mIsNewVersion) {
            mGwBusiness.confirmDeviceUpgrade(mGwId, mDevId, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean result, String errorCode) {
                    if (action != null) {
                        action.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorCode) {
                    if (action != null) {
                        // The Boolean result is not passed on; success carries no data to the
                        // caller.
                        action.sendUpgradeCommandSuccess();
                    }
                }
            });
        } else {
            mGwBusiness.confirmUpgrade(mGwId, mDevId, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean result, String errorCode) {
                    if (action != null) {
                        action.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorCode) {
                    if (action != null) {
                        action.sendUpgradeCommandSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void upgradeGWNow(final IHardwareUpdateAction action) {
        // Only the gateway id is sent, so this call does not use mDevId or the version check.
        mGwBusiness.confirmGWUpgrade(mGwId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorCode) {
                if (action != null) {
                    action.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorCode) {
                if (action != null) {
                    action.sendUpgradeCommandSuccess();
                }
            }
        });
    }
}
