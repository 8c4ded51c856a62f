/*
 * Receives the device's Wi-Fi scan list and refreshes the third step's list. Each Retrofit
 * callback builds an AspectJ join point and hands a closure to WeavingAspect. The closure runs the
 * matching static body, ajc$inlineAccessFactory0 for a response or ajc$inlineAccessFactory1 for a
 * failure, through WifiListResponseClosure or WifiListFailureClosure. A response rebuilds
 * wifiNames from scratch, and both paths stop and hide the refresh icon.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import com.aop.weaving.aspect.WeavingAspect;
import com.syvazo.model.RefreshDeviceWifiList;
import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WifiListCallback implements Callback<RefreshDeviceWifiList> {
    /**
     * Static join-point descriptors, filled once when the class loads and reused by every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    final WifiRefreshSubscriber subscriber;

    static {
        ajc$preClinit();
    }

    WifiListCallback(WifiRefreshSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("APStepThreeFragment.java", WifiListCallback.class);
        // Each descriptor names its method and parameter types, so the aspect can tell the
        // response and failure join points apart.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.syvazo.module.add.ui.APStepThreeFragment$1$1", "retrofit2.Call:retrofit2.Response", "call:response", "", "void"), 168);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.syvazo.module.add.ui.APStepThreeFragment$1$1", "retrofit2.Call:java.lang.Throwable", "call:t", "", "void"), 184);
    }

    @Override
    public void onResponse(Call<RefreshDeviceWifiList> call, Response<RefreshDeviceWifiList> response) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, call, response);
        // WeavingAspect decides whether the body runs. The closure carries this, call, response
        // and the join point in that order, which matches the casts in WifiListResponseClosure.
        WeavingAspect.aspectOf().weaveJoinPoint(new WifiListResponseClosure(new Object[]{this, call, response, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void ajc$inlineAccessFactory0(WifiListCallback callback, Call call, Response response, JoinPoint joinPoint) {
        RefreshDeviceWifiList wifiList = (RefreshDeviceWifiList) response.body();
        // Clearing first means an empty or null scan result leaves only the other entry, not old
        // names.
        callback.subscriber.fragment.wifiNames.clear();
        if (wifiList != null && wifiList.getResult().size() > 0) {
            for (int i = 0; i < wifiList.getResult().size(); ++i) {
                callback.subscriber.fragment.wifiNames.add(wifiList.getResult().get(i).toString());
            }
        }

        // The other entry is added every time. For example, two scanned networks give three rows
        // with the other entry last.
        callback.subscriber.fragment.wifiNames.add(StringResUtils.getLocalizedString(callback.subscriber.fragment.getResources().getString(R.string.wifi_other)));
        // The adapter is told to redraw only after all list edits are done.
        callback.subscriber.fragment.wifiAdapter.notifyDataSetChanged();
        callback.subscriber.fragment.apStepWifiRefresh.clearAnimation();
        callback.subscriber.fragment.apStepWifiRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<RefreshDeviceWifiList> call, Throwable t) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, call, t);
        WeavingAspect.aspectOf().weaveJoinPoint(new WifiListFailureClosure(new Object[]{this, call, t, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void ajc$inlineAccessFactory1(WifiListCallback callback, Call call, Throwable t, JoinPoint joinPoint) {
        // A failure keeps the names already shown and only stops and hides the refresh icon.
        callback.subscriber.fragment.apStepWifiRefresh.clearAnimation();
        callback.subscriber.fragment.apStepWifiRefresh.setVisibility(View.GONE);
    }
}
