/* Stand-in for the Tuya cloud SDK (not served by any registry): entry to the account calls and to the signed-in user's devices. */
package com.tuya.smart.sdk;

import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.sdk.api.IQueryDevListCallback;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TuyaListBean;

import java.util.List;
import java.util.Map;

public class TuyaUser {
    private static final ITuyaDeviceListManager DEVICES = new DeviceList();

    private TuyaUser() {
    }

    public static TuyaSmartUserManager getUserInstance() {
        return TuyaSmartUserManager.getInstance();
    }

    public static ITuyaDeviceListManager getDeviceInstance() {
        return DEVICES;
    }

    /** The signed-in user's devices as the stand-in cloud holds them; results on the main thread. */
    private static final class DeviceList implements ITuyaDeviceListManager {
        @Override
        public DeviceBean getDev(String devId) {
            return TuyaCloudStandIn.getDev(devId);
        }

        @Override
        public List<DeviceBean> getDevList() {
            return TuyaCloudStandIn.getDevList();
        }

        @Override
        public Map<String, Object> getDps(String devId) {
            DeviceBean bean = TuyaCloudStandIn.getDev(devId);
            return bean == null ? null : bean.getDps();
        }

        @Override
        public void queryDevList() {
            TuyaCloudStandIn.notifyListChanged();
        }

        @Override
        public void queryDevList(final IQueryDevListCallback callback) {
            final boolean signedIn = TuyaCloudStandIn.signedInUser() != null;
            final TuyaListBean bean = new TuyaListBean();
            bean.setDeviceBeen(TuyaCloudStandIn.getDevList());
            TuyaCloudStandIn.post(new Runnable() {
                @Override
                public void run() {
                    if (signedIn) {
                        callback.onSuccess(bean);
                    } else {
                        callback.onFailure(TuyaCloudStandIn.ERROR_NO_SESSION, "not signed in");
                    }
                }
            });
            if (signedIn) {
                TuyaCloudStandIn.notifyListChanged();
            }
        }

        @Override
        public void registerTuyaListChangedListener(ITuyaListChangedListener listener) {
            TuyaCloudStandIn.addListListener(listener);
        }

        @Override
        public void unRegisterTuyaListChangedListener(ITuyaListChangedListener listener) {
            TuyaCloudStandIn.removeListListener(listener);
        }

        @Override
        public void onDestroy() {
            TuyaCloudStandIn.removeAllListListeners();
        }
    }
}
