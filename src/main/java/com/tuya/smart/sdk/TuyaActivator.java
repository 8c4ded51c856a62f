/*
 * Pairing entry point: one lazily created shared instance hands out new activator objects built
 * from an ActivatorBuilder, and fetches pairing tokens. Each token method makes a new request
 * object, starts one request with a ResultListener, and forwards the outcome to the caller's
 * ITuyaActivatorGetToken. On success the caller gets a single string made of the current network
 * region name, the token and the secret joined together. On failure the caller gets the response's
 * error code and message. The singleton reference is the only state this class keeps between
 * calls.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.android.device.bean.ActiveTokenBean;
import com.tuya.smart.android.device.business.GwBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.common.ActivatorImpl;
import com.tuya.smart.common.j;
import com.tuya.smart.common.q;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshActivatorListener;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.security.device.mesh.TuyaBlueMeshActivatorStatusImpl;

public class TuyaActivator {
    /**
     * Declared volatile so that a thread that sees a non-null reference also sees a fully
     * constructed instance.
     */
    private static volatile TuyaActivator mTuyaActivator;

    /**
     * The method is synchronized, and it also checks the field twice around a class lock, so at
     * most one instance is ever created. The first call creates it and every later call returns
     * that same object.
     */
    public static synchronized TuyaActivator getInstance() {
        if (mTuyaActivator == null) {
            synchronized (TuyaActivator.class) {
                if (mTuyaActivator == null) {
                    mTuyaActivator = new TuyaActivator();
                }
            }
        }
        return mTuyaActivator;
    }

    /**
     * 实例化配网接口
     */
    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        // Each call returns a fresh ActivatorImpl that keeps its own builder, so separate pairing
        // sessions never share an activator.
        return new ActivatorImpl(builder);
    }

    /**
     * 批量配置进行绑定
     */
    public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {

        // Also returns a new object on each call, built from the same kind of builder as
        // newActivator.
        return new j(builder);
    }

    /**
     * 获取 Mesh 激活的 token 信息
     */
    public void getMeshToken(String uuid, ITuyaActivatorGetToken iTuyaActivatorGetToken) {
        // Only the uuid is sent in this overload. Both callbacks are skipped when the listener is
        // null, so passing null just fires the request with nobody to tell.
        new q().d(uuid, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                if (iTuyaActivatorGetToken != null) {
                    iTuyaActivatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                if (iTuyaActivatorGetToken != null) {
                    // The result is plain concatenation with no separator. For example, region
                    // name R, token t1 and secret s1 give "Rt1s1". The region is read when the
                    // response arrives, not when the request starts.
                    iTuyaActivatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + activeTokenBean.getToken() + activeTokenBean.getSecret());
                }
            }
        });
    }

    /**
     * 得到网关的配网token
     */
    public void getActivatorToken(ITuyaActivatorGetToken iTuyaActivatorGetToken) {
        GwBusiness business = new GwBusiness();
        // Unlike the mesh overloads, this listener is called without a null check, so callers must
        // pass a non-null ITuyaActivatorGetToken.
        business.getGWConfigToken(new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                iTuyaActivatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                // Builds the same region + token + secret string as the mesh token methods, so
                // every token method hands callers one format.
                iTuyaActivatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + activeTokenBean.getToken() + activeTokenBean.getSecret());
            }
        });
    }

    /**
     * 得到网关的配网token
     */
    public void getActivatorToken(String homeId, ITuyaActivatorGetToken iTuyaActivatorGetToken) {
        GwBusiness business = new GwBusiness();
        // Same as the no-argument overload, except that the homeId is passed with the gateway
        // token request.
        business.getGWConfigToken(homeId, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                iTuyaActivatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                iTuyaActivatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + activeTokenBean.getToken() + activeTokenBean.getSecret());
            }
        });
    }


    /**
     * 获取 Mesh 激活的 token 信息
     */
    public void getMeshToken(String homeId, String gwId, String productId, String nodeId, String deviceMac, ITuyaActivatorGetToken iTuyaActivatorGetToken) {
        // This overload passes the home, gateway, product, node and MAC values, with no uuid.
        new q().b(homeId, gwId, productId, nodeId, deviceMac, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                if (iTuyaActivatorGetToken != null) {
                    iTuyaActivatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                if (iTuyaActivatorGetToken != null) {
                    iTuyaActivatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + activeTokenBean.getToken() + activeTokenBean.getSecret());
                }
            }
        });
    }


    /**
     * 获取 Mesh 激活的 token 信息
     */
    public void getMeshToken(String homeId, String gwId, String productId, String nodeId, String deviceMac, String uuid, ITuyaActivatorGetToken iTuyaActivatorGetToken) {
        // This overload adds the uuid to the values of the previous overload and makes a different
        // call on q. Its null handling and token format are unchanged.
        new q().a(homeId, gwId, productId, nodeId, deviceMac, uuid, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                if (iTuyaActivatorGetToken != null) {
                    iTuyaActivatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                if (iTuyaActivatorGetToken != null) {
                    iTuyaActivatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + activeTokenBean.getToken() + activeTokenBean.getSecret());
                }
            }
        });
    }

    /**
     * 获取 Mesh 激活的 token 信息
     */
    public void getMeshToken(String homeId, String uuid, ITuyaActivatorGetToken iTuyaActivatorGetToken) {
        // Sends only the home and the uuid. It uses the two-argument d on q, whereas the uuid-only
        // overload uses the one-argument d.
        new q().d(homeId, uuid, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                if (iTuyaActivatorGetToken != null) {
                    iTuyaActivatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean activeTokenBean, String apiName) {
                if (iTuyaActivatorGetToken != null) {
                    iTuyaActivatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + activeTokenBean.getToken() + activeTokenBean.getSecret());
                }
            }
        });
    }

    /**
     * 实例化蓝牙 Mesh 激活接口
     */
    public ITuyaBlueMeshActivator newBlushMeshActivator(String homeId, IBlueMeshActivatorListener iBlueMeshActivatorListener) {
        // Returns a new status object for each call, bound to the given home and listener.
        return new TuyaBlueMeshActivatorStatusImpl(homeId, iBlueMeshActivatorListener);
    }
}
