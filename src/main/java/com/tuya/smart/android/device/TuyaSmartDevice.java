/*
 * Acts as the process-wide device manager: a lazily built singleton that owns a cache object (held
 * in a field typed Logger), the gateway business client, the hardware manager and the AP
 * activation model. Many getters and queries just delegate to that cache, and the deprecated
 * gateway-style methods route into the newer device-style ones. The instance registers itself on
 * the SDK event bus. MQTT, LAN and list-change events then reach its handlers, which pass them to
 * static dispatchers or turn them into listener callbacks. Access goes through getInstance, and
 * onDestroy tears everything down and clears the singleton.
 */
package com.tuya.smart.android.device;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.service.LogUploadService;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.api.response.DpResp;
import com.tuya.smart.android.device.bean.DevWrapperBean;
import com.tuya.smart.android.device.bean.GwWrapperBean;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.business.GwBusiness;
import com.tuya.smart.android.device.event.DevUpdateEvent;
import com.tuya.smart.android.device.event.DevUpdateEventModel;
import com.tuya.smart.android.device.event.DeviceEventSender;
import com.tuya.smart.android.device.event.DeviceListChangeEvent;
import com.tuya.smart.android.device.event.DeviceListChangeEventModel;
import com.tuya.smart.android.device.event.GroupDeviceUpdateEvent;
import com.tuya.smart.android.device.event.GroupDevicesUpdateModel;
import com.tuya.smart.android.device.event.GwRelationEvent;
import com.tuya.smart.android.device.event.GwRelationUpdateEventModel;
import com.tuya.smart.android.device.event.MqttArrivedEvent;
import com.tuya.smart.android.device.event.MqttArrivedEventModel;
import com.tuya.smart.android.device.model.DevModel;
import com.tuya.smart.android.device.model.IGwModel;
import com.tuya.smart.android.device.mqtt.IMqttCallback;
import com.tuya.smart.android.hardware.TuyaSmartHardwareManager;
import com.tuya.smart.android.hardware.api.IHardwareCheckCallback;
import com.tuya.smart.android.hardware.event.HgwResponseEvent;
import com.tuya.smart.android.hardware.event.HgwResponseEventModel;
import com.tuya.smart.android.hardware.event.HgwUpdateEvent;
import com.tuya.smart.android.hardware.event.HgwUpdateEventModel;
import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.common.ApActiveModel;
import com.tuya.smart.common.DeviceDataSender;
import com.tuya.smart.common.HgwBeanList;
import com.tuya.smart.common.HgwResponseHandler;
import com.tuya.smart.common.HorizontalFlipStateListener;
import com.tuya.smart.common.Logger;
import com.tuya.smart.common.MqttReportDispatcher;
import com.tuya.smart.sdk.TuyaBlueMesh;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IQueryDevCallback;
import com.tuya.smart.sdk.api.IQueryDevListCallback;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.api.ITuyaSearchDeviceListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.TuyaListBean;
import com.tuya.smart.sdk.enums.DeviceActiveEnum;
import com.tuya.smart.security.device.MqttModel;
import com.tuya.smart.security.device.event.DeviceSearchEvent;
import com.tuya.smart.security.hardware.enums.FrameTypeEnum;
import com.tuya.smart.security.wgine.model.TuyaActivityLifecycleCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 涂鸦设备管理对外接口类
 * 支持设备管理，dp查询，监听发现设备
 */
public class TuyaSmartDevice extends BaseModel implements NetWorkStatusEvent, DevUpdateEvent, DeviceListChangeEvent, GroupDeviceUpdateEvent
        , GwRelationEvent, MqttArrivedEvent, IGwModel, IHardwareCheckCallback, HgwResponseEvent, HgwUpdateEvent, ITuyaDeviceListManager, DeviceSearchEvent {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance;
     * onDestroy resets it to null.
     */
    private volatile static TuyaSmartDevice mTuyaSmartDevice;
    public static final String TAG = "TuyaSmartDevice";
    /**
     * The data cache that most reads and queries delegate to; it loads local data in the
     * constructor only when a user is logged in.
     */
    private Logger mTuyaDataCacheManager;  //网关数据业务类
    /**
     * Stays null until initDeviceList first runs, and doubles as the flag that MQTT setup for this
     * instance is done.
     */
    private IMqttCallback mCallback;//mqtt连接状态回调类
    private GwBusiness mGwBusiness;//网关业务类
    /**
     * Set to null by onDestroy after its own teardown, which is why onDestroy null-checks it.
     */
    private volatile TuyaSmartHardwareManager mTuyaSmartHardwareManager;//硬件管理类，负责传输协议基本上传输事件处理
    private ApActiveModel mActiveModel;//AP热点激活设备管理器

    /**
     * Holds no nulls and no duplicates, because registerTuyaListChangedListener rejects both;
     * onTuyaListChanged notifies every entry.
     */
    private List<ITuyaListChangedListener> mTuyaListChangedListener;
    /**
     * Filled by discoveredLanDevice under the same null and duplicate rules; each discovered
     * gateway is sent to every entry.
     */
    private List<ITuyaSearchDeviceListener> mTuyaSearchDeviceListener;

    /**
     * dp查询的回调事件
     */
    private Business.ResultListener<DpResp> mDpRespResultListener = new Business.ResultListener<DpResp>() {
        @Override
        public void onFailure(BusinessResponse bizResponse, DpResp data, String errorMsg) {
            // The error text is taken from the response, not from the errorMsg parameter. It is
            // logged and then emitted as a DP_QUERY error with null gateway and device ids.
            L.d(TAG, bizResponse.getErrorMsg());
            DeviceEventSender.actionError(FrameTypeEnum.DP_QUERY, null, null, bizResponse.getErrorMsg());
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, DpResp dpResp, String errorMsg) {
            // The gateway and device ids come from the response itself, so a reply is routed to
            // the right device however many queries are in flight.
            DeviceDataSender.updateDps(dpResp.getGwId(), dpResp.getDevId(), dpResp.getDps(), true);
        }
    };


    /**
     * Creating the instance is what subscribes it to the event bus. Cached local data is loaded
     * only for a logged-in user; otherwise the cache stays empty until a later query fills it.
     */
    private TuyaSmartDevice() {
        super(TuyaSdk.getApplication());
        L.d(TAG, "initDevice");
        mGwBusiness = new GwBusiness();
        mTuyaDataCacheManager = new Logger(TuyaSdk.getApplication());
        TuyaSdk.getEventBus().register(this);
        mTuyaSmartHardwareManager = TuyaSmartHardwareManager.getInstance().setFilter(this);
        mActiveModel = new ApActiveModel(mContext);
        if (TuyaUser.getUserInstance().isLogin()) {
            L.d(TAG, "loadLocalData");
            mTuyaDataCacheManager.loadLocalData();
        }

        mTuyaListChangedListener = new LinkedList<>();
        mTuyaSearchDeviceListener = new LinkedList<>();
    }


    /**
     * Runs on every getInstance call but does work only while a user is logged in and mCallback is
     * still null. Because initDeviceList sets mCallback, setup happens at most once per instance,
     * and a call made before login is retried on the next getInstance.
     */
    private void initMqtt() {
        if (TuyaUser.getUserInstance().isLogin() && mCallback == null) {
            // The current MQTT state is broadcast at once, so listeners get a status before the
            // callback is installed and any connect event arrives.
            if (MqttModel.getInstance().isRealConnect()) {
                BaseEventSender.sendMqttStatus(true);
            } else {
                BaseEventSender.sendMqttStatus(false);
            }
            HorizontalFlipStateListener.getInstance().init();
            L.d(TAG, "initMqtt tuyaTime: " + TuyaUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            initDeviceList(new IMqttCallback() {
                @Override
                public void onConnectSuccess() {
                    L.d(TAG, "tuyaTime: " + TuyaUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    BaseEventSender.sendMqttStatus(true);
                }

                @Override
                public void onSubscribeSuccess(String s) {

                }

                @Override
                public void onConnectError(int i, String s) {
                    // Only error code 5 reports MQTT as offline; any other code leaves the last
                    // broadcast status in place.
                    if (i == 5) {
                        BaseEventSender.sendMqttStatus(false);
                    }
                }

                @Override
                public void onSubscribeError(String s, int i, String s1) {

                }
            });
        }
    }

    /**
     * 获取设备管理器对象。
     *
     * @return TuyaSmartDevice的实例
     */
    public static TuyaSmartDevice getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each constructing one.
        if (mTuyaSmartDevice == null) {
            synchronized (TuyaSmartDevice.class) {
                if (mTuyaSmartDevice == null) {
                    mTuyaSmartDevice = new TuyaSmartDevice();
                }
            }
        }
        // Called on every access rather than only at creation, so MQTT setup starts as soon as a
        // later call finds the user logged in.
        mTuyaSmartDevice.initMqtt();
        return mTuyaSmartDevice;
    }

    /**
     * 初始化mqtt连接以及数据请求
     *
     * @param callback
     * @return
     */
    public TuyaSmartDevice initDeviceList(IMqttCallback callback) {
        // Only the first callback is kept; later calls are ignored even with a different callback,
        // and the method still returns this for chaining.
        if (mCallback == null) {
            mCallback = callback;
            MqttModel.getInstance().setCallback(mCallback);
            //检查重连
            MqttModel.getInstance().reconnectIfNeeded();
            // The device list is requested from the server only while the app is in the
            // foreground; otherwise the cached data is left as it is.
            if (TuyaActivityLifecycleCallback.getInstance(TuyaSdk.getApplication()).isForeground()) {
                mTuyaDataCacheManager.queryDevList();
            }
        }
        return this;
    }

    /**
     * 从缓存或者服务器中查询设备
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void queryGwList() {
        queryDevList();
    }

    /**
     * 从缓存或者服务器中查询设备
     *
     * @param gwId 网关ID
     * @deprecated
     */
    @Deprecated
    public void queryGw(String gwId) {
        addGw(gwId);
    }

    /**
     * 通过网关ID提取网关
     *
     * @param gwId 网关ID
     * @return 返回这个网关
     * @deprecated
     */
    @Override
    @Deprecated
    public GwWrapperBean getGw(String gwId) {
        return mTuyaDataCacheManager.getGw(gwId);
    }

    /**
     * 删除网关
     *
     * @param gwId    网关ID
     * @param success 未使用
     * @deprecated
     */
    @Deprecated
    public void removeGw(String gwId, Boolean success) {
        // The outcome of the cache removal is only logged; DeviceDataSender.onGwRemoved is fired
        // whether or not anything was removed.
        if (mTuyaDataCacheManager.removeGw(gwId)) {
            L.d(TAG, "gwId: " + gwId + " remove success");
        } else {
            L.d(TAG, "gwId: " + gwId);
        }
        DeviceDataSender.onGwRemoved(gwId);
    }

    /**
     * 添加网关
     *
     * @param gwId 网关ID
     * @deprecated
     */
    @Deprecated
    public void addGw(String gwId) {
        // Goes through queryDev(String), so a null or empty id does nothing.
        queryDev(gwId);
    }

    /**
     * 获取局域网下的设备
     *
     * @param gwId 网关ID
     * @param devId  设备ID
     * @return 返回真实存在的设备
     * @deprecated
     */
    @Override
    @Deprecated
    public DevWrapperBean getDev(String gwId, String devId) {
        // The gateway id is ignored, and the lookup uses the device id alone.
        return mTuyaDataCacheManager.getDevWrapper(devId);
    }

    /**
     * 获取设备的dp信息详情
     *
     * @param gwId 网关ID
     * @param devId  设备ID
     * @return 所有dp的的详细信息，具体可看Schema类
     * @deprecated
     */
    @Override
    @Deprecated
    public Map<String, SchemaBean> getSchema(String gwId, String devId) {
        return getSchema(devId);
    }

    /**
     * 获取设备当前的dps
     *
     * @param gwId 网关ID
     * @param devId  设备ID
     * @return 所有dp的值
     * @deprecated
     */
    @Override
    @Deprecated
    public Map<String, Object> getDps(String gwId, String devId) {
        return getDps(devId);
    }

    /**
     * 获取当个dp的数值
     *
     * @param gwId 网关ID
     * @param devId  设备ID
     * @param dpId   dp的ID
     * @return 当前设备的dp的值
     * @deprecated
     */
    @Override
    @Deprecated
    public Object getDp(String gwId, String devId, String dpId) {
        return getDp(devId, dpId);
    }

    /**
     * 从服务器查询设备信息
     *
     * @param gwId 网关ID
     * @param devId  设备ID
     * @deprecated
     */
    @Override
    @Deprecated
    public void updateDevFromCloud(String gwId, String devId) {
        addGw(devId);
    }

    /**
     * 从服务器查询dp
     *
     * @param gwId 网关ID
     * @param devId  devID
     */
    @Override
    public void updateDpFromCloud(String gwId, String devId) {
        // The result is not returned here; it arrives asynchronously through
        // mDpRespResultListener.
        mGwBusiness.queryDp(gwId, devId, mDpRespResultListener);
    }

    /**
     * 查询网关列表并回调
     *
     * @deprecated
     */
    @Deprecated
    public void queryGwListWithOutLimit() {
        mTuyaDataCacheManager.queryDevList();
    }

    /**
     * 从本地更新设备信息
     *
     * @deprecated
     */
    @Deprecated
    public void updateGwListFromLocal() {
        mTuyaDataCacheManager.loadLocalData();
    }

    /**
     * 查询dp信息
     *
     * @param devId 设备ID
     */

    @Override
    public void queryDps(String devId) {
        // Passes the device id in both positions. The chain updateDevFromCloud, addGw, queryDev
        // re-queries that device through the cache manager.
        updateDevFromCloud(devId, devId);
    }

    /**
     * 开启TuyaLogService，上传日志服务
     */
    public void startUploadLogService() {
        Intent mIntent = new Intent(mContext, LogUploadService.class);
        // Any exception from startService is caught and printed, so a failed start of the upload
        // service does not escape, including from the end of onDestroy.
        try {
            mContext.startService(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 局域网设备Event传入接口
     *
     * @param hgwResponseEventModel
     */
    @Override
    public void onEventAsync(HgwResponseEventModel hgwResponseEventModel) {
        // Hands the LAN response straight to a static handler; no instance state is read or
        // changed.
        HgwResponseHandler.handleHgwResponse(hgwResponseEventModel);
    }

    /**
     * 局域网dp信息变化Event回调后的数据流向
     *
     * @param model
     */
    @Override
    public void onEventAsync(HgwUpdateEventModel model) {
        // Passes the hardware manager field along. After onDestroy that field is null.
        DeviceDataSender.handleHgwUpdate(model, mTuyaSmartHardwareManager, mGwBusiness);
    }

    /**
     * Mqtt消息到达Event的处理
     *
     * @param model
     */
    @Override
    public void onEventAsync(MqttArrivedEventModel model) {
        MqttReportDispatcher.dispatchMessage(model);
    }

    /**
     * 网络变化类型Event
     *
     * @param networkStatusEventModel
     */
    @Override
    public void onEvent(NetWorkStatusEventModel networkStatusEventModel) {
        // Returns early if the network is reported available or Wi-Fi is connected. Only when both
        // are false is every cached device removed from the hardware manager; for example, three
        // cached devices give three removeDevice calls.
        if (networkStatusEventModel.isAvailable() || NetworkUtil.isWifiConnected(mContext)) {
            return;
        }
        for (DeviceBean deviceBean : getDevList()) {
            TuyaSmartHardwareManager.getInstance().removeDevice(deviceBean.getDevId());
        }
    }

    /**
     * 判断本地是否存在此设备
     *
     * @param hgwBean
     * @return 返回合法结果
     * @deprecated 请使用isOK
     */
    @Override
    @Deprecated
    public boolean checkGw(HgwBean hgwBean) {
        // Gives the same result as isOk, which delegates here.
        return mTuyaDataCacheManager.checkGw(hgwBean);
    }

    /**
     * 获取所有的网关
     *
     * @return
     */
    public ArrayList<GwWrapperBean> getGws() {
        return mTuyaDataCacheManager.getGws();
    }

    /**
     * 根据hgbBean来判断本地是否真实存在此设备，内部代码同 checkGw方法
     *
     * @param hgwBean
     * @return
     */
    @Override
    public boolean isOk(HgwBean hgwBean) {
        return checkGw(hgwBean);
    }

    /**
     * 获取AP热点激活设备管理器
     *
     * @return
     */
    public ApActiveModel getActiveModel() {
        return mActiveModel;
    }

    /**
     * 获取Mqtt当前连接的状态
     *
     * @return
     */
    public boolean isMqttConnect() {
        return MqttModel.getInstance().isRealConnect();
    }


    /**
     * 删除设备，删除成功后从本地移除该网关
     *
     * @param context
     * @param gwId     网关ID
     * @param devId      设备ID
     * @param callback 删除请求的回调
     * @deprecated
     */
    @Deprecated
    public void removeDevice(Context context, final String gwId, String devId, final IControlCallback callback) {
        // A new DevModel is created for each call and is bound to the one device id.
        DevModel devModel = new DevModel(context, devId);
        devModel.removeDevice(new IControlCallback() {
            @Override
            public void onError(String errorCodes, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCodes, errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                // Goes through getInstance, which also runs initMqtt and builds a fresh manager if
                // this one was destroyed meanwhile. The false flag is not read by removeGw.
                TuyaSmartDevice.getInstance().removeGw(gwId, false);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

        });
    }


    /**
     * 重命名设备
     *
     * @param context  上下文
     * @param gwId     网关ID
     * @param devId      设备ID
     * @param name     重命名后的的名字
     * @param callback 回调
     * @deprecated
     */
    @Deprecated
    public void renameDevice(Context context, String gwId, String devId, String name, IControlCallback callback) {
        DevModel devModel = new DevModel(context, devId);
        // The rename is sent with the gateway id through renameGw; the device id only selects the
        // DevModel.
        devModel.renameGw(gwId, name, callback);
    }

    /**
     * 获取设备列表
     *
     * @return 设备列表
     */
    @Override
    public List<DeviceBean> getDevList() {
        return mTuyaDataCacheManager.getDevList();
    }

    /**
     * 获取具体设备
     *
     * @param devId 设备ID
     * @return 设备
     */
    @Override
    public DeviceBean getDev(String devId) {
        return mTuyaDataCacheManager.getDev(devId);
    }

    /**
     * 获取设备更新后的dp
     *
     * @param devId 设备ID
     * @param dpId  dp的ID
     * @return 单个dp的值
     */
    @Override
    public Object getDp(String devId, String dpId) {
        return mTuyaDataCacheManager.getDp(devId, dpId);
    }

    /**
     * 获取单个所有dp的值
     *
     * @param devId
     * @return 单个设备所有的dp值
     */
    @Override
    public Map<String, Object> getDps(String devId) {
        return mTuyaDataCacheManager.getDps(devId);
    }

    /**
     * 获取单个dp描述信息，即dp的详细数据
     *
     * @param devId 设备的ID
     * @return 单个dp详细数据
     */
    @Override
    public Map<String, SchemaBean> getSchema(String devId) {
        return mTuyaDataCacheManager.getSchema(devId);
    }

    /**
     * 请求设备列表
     */
    @Override
    public void queryDevList() {
        mTuyaDataCacheManager.queryDevList();
    }

    /**
     * 获取群组列表
     */
    @Override
    public List<GroupBean> getGroupList() {
        return mTuyaDataCacheManager.getGroupList();
    }

    /**
     * 通过ID获取单个的组合设备
     *
     * @param mGroupId
     * @return
     */
    @Override
    public GroupBean getGroupBean(long mGroupId) {
        return mTuyaDataCacheManager.getGroupBean(mGroupId);
    }


    /**
     * 删除群组
     *
     * @param groupId
     */
    public void removeGroup(long groupId) {
        mTuyaDataCacheManager.removeGroup(groupId);
    }

    /**
     * 初始化设备列表
     *
     * @deprecated 请使用queryDevList(final IQueryDevListCallback callback)
     */
    @Override
    @Deprecated
    public void queryDevList(final IControlCallback callback) {
        // Adapts the old callback. The returned list is discarded, and success or failure is
        // mapped to onSuccess or onError; with a null callback the query still runs.
        queryDevList(new IQueryDevListCallback() {
            @Override
            public void onSuccess(TuyaListBean tuyaListBean) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 获取网关下的设备
     *
     * @param gwId     网关ID
     * @param callback 网关下设备的回调
     */
    @Override
    public void queryDev(String gwId, final IControlCallback callback) {
        // Same adaptation for a single gateway, with the returned DeviceBean dropped.
        mTuyaDataCacheManager.queryDev(gwId, new IQueryDevCallback() {
            @Override
            public void onSuccess(DeviceBean deviceBean) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCodes, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCodes, errorMsg);
                }
            }
        });
    }

    /**
     * 初始化设备列表
     *
     * @param callback
     */
    @Override
    public void queryDevList(IQueryDevListCallback callback) {
        mTuyaDataCacheManager.queryDevList(callback);
    }

    /**
     * 获取网关下的设备
     *
     * @param gwId 网关ID
     */
    @Override
    public void queryDev(String gwId) {
        // A null or empty id is ignored. The cast selects the IQueryDevCallback overload, so the
        // query runs with no callback.
        if (!TextUtils.isEmpty(gwId)) {
            mTuyaDataCacheManager.queryDev(gwId, (IQueryDevCallback) null);
        }
    }

    /**
     * 监听设备搜索变化的回调
     * DeviceActiveEnum为激活的回调静态值
     *
     * @param listener
     */
    @Override
    public void discoveredLanDevice(ITuyaSearchDeviceListener listener) {
        if (listener == null) {
            return;
        }
        // contains compares with equals, so registering an equal listener twice still yields one
        // callback per event.
        if (mTuyaSearchDeviceListener.contains(listener)) {
            return;
        }
        mTuyaSearchDeviceListener.add(listener);
    }

    /**
     * 注销该设备搜索回调监听器
     * 释放接口功能类的接口资源
     *
     * @param listener
     */
    @Override
    public void unRegisterDiscoveredLanDeviceListener(ITuyaSearchDeviceListener listener) {
        if (listener == null) {
            return;
        }
        // Removing a listener that was never registered changes nothing.
        mTuyaSearchDeviceListener.remove(listener);
    }

    /**
     * 注销TuyaListChangedListener
     *
     * @param listener
     */
    @Override
    public void unRegisterTuyaListChangedListener(ITuyaListChangedListener listener) {
        if (listener == null) {
            return;
        }
        mTuyaListChangedListener.remove(listener);
    }

    /**
     * 注册设备列表变化的回调
     * 请在相应的地方释放，不然会造成内存泄漏
     *
     * @param listener
     */
    @Override
    public void registerTuyaListChangedListener(ITuyaListChangedListener listener) {
        if (listener == null) {
            return;
        }
        if (mTuyaListChangedListener.contains(listener)) {
            return;
        }
        mTuyaListChangedListener.add(listener);
    }

    /**
     * 根据设备发现事件，发送相应的回调
     *
     * @param hgwBeanList
     */
    @Override
    public void onEventMainThread(HgwBeanList hgwBeanList) {
        List<HgwBean> hgwBeans = hgwBeanList.getHgwBeans();
        // An event with a null bean list is dropped without any callback.
        if (hgwBeans == null) {
            return;
        }
        for (HgwBean hgwBean : hgwBeans) {
            // Iterates a copy, so a listener may unregister inside onDeviceFind without a
            // ConcurrentModificationException. Two discovered beans and three listeners give six
            // calls.
            for (ITuyaSearchDeviceListener listener : new ArrayList<>(mTuyaSearchDeviceListener)) {
                listener.onDeviceFind(hgwBean.getGwId(), DeviceActiveEnum.to(hgwBean.getActive()));
            }
        }
    }

    /**
     * 设备列表发生变化时通知监听者
     */
    private void onTuyaListChanged() {
        L.d(TAG, "onTuyaListChanged");
        // One snapshot of devices and groups is built per change, and every listener receives that
        // same object.
        TuyaListBean tuyaListBean = new TuyaListBean();
        tuyaListBean.setDeviceBeen(getDevList());
        tuyaListBean.setGroupBeen(getGroupList());
        for (ITuyaListChangedListener listener : new ArrayList<>(mTuyaListChangedListener)) {
            L.d(TAG, "next");
            listener.onDeviceChanged(tuyaListBean);
        }
    }

    /**
     * 联网网关关系发生改变的回调
     *
     * @param model
     */
    @Override
    public void onEventMainThread(GwRelationUpdateEventModel model) {
        // The relation, list, device and group update events all end in the same full-list
        // notification.
        onTuyaListChanged();
    }

    /**
     * 联网网关列表改变的回调
     *
     * @param deviceListChangeEventModel
     */
    @Override
    public void onEventMainThread(DeviceListChangeEventModel deviceListChangeEventModel) {
        onTuyaListChanged();
    }

    /**
     * 设备管理器的销毁
     */
    @Override
    public void onDestroy() {
        L.d(TAG, "onDestroy");
        L.writeLocal();
        // Pending requests are cancelled before the hardware manager and the event-bus
        // subscription are released.
        mGwBusiness.cancelAll();
        if (mTuyaSmartHardwareManager != null) {
            mTuyaSmartHardwareManager.onDestroy();
            mTuyaSmartHardwareManager = null;
        }
        TuyaSdk.getEventBus().unregister(this);
        MqttModel.getInstance().onDestroy();
        // Clearing the singleton makes the next getInstance build a fresh manager, which registers
        // on the event bus again.
        mTuyaSmartDevice = null;
        if (mActiveModel != null) {
            mActiveModel.onDestroy();
            mActiveModel = null;
        }
        // Emptying both lists drops every reference to registered listeners.
        mTuyaListChangedListener.clear();
        mTuyaSearchDeviceListener.clear();
        mTuyaDataCacheManager.onDestroy();
        // The log upload service starts only after the cache manager has been destroyed, and any
        // failure to start it is swallowed.
        startUploadLogService();
        //释放蓝牙mesh资源
        TuyaBlueMesh.getMeshInstance().onDestroy();
    }

    /**
     * 设备改变的回调
     *
     * @param model
     */
    @Override
    public void onEventMainThread(DevUpdateEventModel model) {
        onTuyaListChanged();
    }

    @Override
    public void onEventMainThread(GroupDevicesUpdateModel devUpdateEvent) {
        onTuyaListChanged();
    }
}
