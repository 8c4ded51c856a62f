/*
 * Runs a manual connectivity check and shows one result row per check. Tapping start measures the
 * average round trip to ServerConfig.baseUrl, resolves ServerConfig.host through the application's
 * HTTP DNS, and checks the main activity's websocket. When that websocket is connected, it posts a
 * SelfTestEvent. The fragment subscribes to EventBus between onCreateView and onDestroyView and
 * reacts to its own SelfTestEvent and to DeviceResultEvent. Leaving the screen reconnects the
 * websocket if it is down.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.SyvaZoApplication;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.BaseFragment;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.SelfTestEvent;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.NetworkUtils;
import com.syvazo.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelfTestFragment extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.change_ip)
    LocalTextView changeIp;
    @BindView(R.id.self_start)
    LocalTextView selfStart;
    @BindView(R.id.self_test_ping)
    LocalTextView selfTestPing;
    @BindView(R.id.self_test_arm)
    LocalTextView selfTestArm;
    @BindView(R.id.self_test_push)
    LocalTextView selfTestPush;
    @BindView(R.id.self_test_dns)
    LocalTextView selfTestDns;

    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public SelfTestFragment() {
    }

    ;

    public static SelfTestFragment newInstance() {
        return new SelfTestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.self_test_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Registration comes after ButterKnife.bind, so an event handler never runs against
        // unbound view fields.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText("自测试程序");

    }

    @OnClick(R.id.self_start)
    public void toStartTest() {
        toPing();
        // The ARM_TASK code is passed through to the event that toArm posts when the websocket is
        // connected.
        toArm(SelfTestEvent.ARM_TASK);
    }

    public void toPing() {
        // Any icon left from a previous run is cleared before the new result is known.
        selfTestPing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        selfTestPing.setVisibility(View.VISIBLE);
        int ping = NetworkUtils.getAvgRTT(ServerConfig.baseUrl);
        // A result of -1 or anything above 200 counts as a failure. For example, 150 shows "正常"
        // with the select icon, while 250 or -1 shows "不正常" with the warning icon.
        if (ping == -1 || ping > 200) {
            selfTestPing.setLocalText("网络不正常：" + ping);
            selfTestPing.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_user_setting_warning), null);
        } else {
            selfTestPing.setLocalText("网络正常：" + ping);
            selfTestPing.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_user_setting_select), null);
        }

//        测试Dns
        selfTestDns.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        selfTestDns.setVisibility(View.VISIBLE);
        // A null or empty address from the HTTP DNS lookup marks DNS as failing, and no second
        // round trip is measured.
        String dnsResult = SyvaZoApplication.getHttpdns().getIpByHostAsync(ServerConfig.host);
        if (TextUtils.isEmpty(dnsResult)) {
            selfTestDns.setLocalText("dns不正常");
            selfTestDns.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_user_setting_warning), null);
        } else {
            // The DNS row takes a second round-trip sample to ServerConfig.baseUrl and shows it
            // next to the resolved address. It uses the same -1 or over-200 rule as the ping row.
            int pingResult = NetworkUtils.getAvgRTT(ServerConfig.baseUrl);
            if (pingResult == -1 || pingResult > 200) {
                selfTestDns.setLocalText("dns(" + dnsResult + ")不正常：" + pingResult);
                selfTestDns.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_user_setting_warning), null);
            } else {
                selfTestDns.setLocalText("dns(" + dnsResult + ")正常：" + pingResult);
                selfTestDns.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_user_setting_select), null);
            }
        }

    }

    public void toArm(String type) {
        selfTestArm.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        selfTestArm.setVisibility(View.VISIBLE);
        // The event is posted only when the websocket reports connected. Otherwise the row shows
        // the activity's close reason and nothing is posted.
        if (getMainActivity().wsIsConnect()) {
            selfTestArm.setLocalText("连接服务器成功");
            EventBus.getDefault().post(new SelfTestEvent(type));
        } else {
            selfTestArm.setLocalText("连接服务器失败:" + getMainActivity().closeReason());
        }
    }

    /**
     * The websocket is closed before the event is posted. The PUSH_TASK branch of
     * onEventMainThread is the code here that reconnects it.
     */
    public void toPush() {
        getMainActivity().toCloseWs();
        selfTestPush.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        selfTestPush.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new SelfTestEvent(SelfTestEvent.ARM_TASK));
    }

    @OnClick(R.id.change_ip)
    public void toChangeIp() {
        // If an "apikey" preference exists, its value prefills the input. Otherwise the input
        // starts from ServerConfig.host. SelfTestApiKeyListener handles OK in both cases.
        if (PreferenceUtils.Exists("apikey")) {
            EditTextDialog.createBuilder(getDelegateActivity())
                    .setOk(getResources().getString(R.string.Confirm))
                    .setCancel(getResources().getString(R.string.Cancel))
                    .setDefaultName(PreferenceUtils.Str("apikey"))
                    .setContent("请输入ip")
                    .setAutoDismiss(true)
                    .setOKListener(new SelfTestApiKeyListener(this))
                    .preBuilder()
                    .show();
        } else {
            EditTextDialog.createBuilder(getDelegateActivity())
                    .setOk(getResources().getString(R.string.Confirm))
                    .setCancel(getResources().getString(R.string.Cancel))
                    .setDefaultName(ServerConfig.host)
                    .setContent("请输入ip")
                    .setAutoDismiss(true)
                    .setOKListener(new SelfTestApiKeyListener(this))
                    .preBuilder()
                    .show();
        }


    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    /**
     * This fragment also receives the SelfTestEvent it posts itself, but only PUSH_TASK is acted
     * on, so ARM_TASK posts change nothing here. With no threadMode given, EventBus delivers on
     * the posting thread.
     */
    @Subscribe
    public void onEventMainThread(SelfTestEvent event) {

        if (event.getCode().equals(SelfTestEvent.PUSH_TASK)) {
            selfTestPush.setLocalText("push成功");
            selfTestPush.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_user_setting_select), null);
            getMainActivity().reConnectWebSocket();
        }
    }

    @Subscribe
    public void onEventMainThread(final DeviceResultEvent event) {
        // The default delivery runs on the posting thread, so result handling is handed to the UI
        // thread through a SelfTestResultRunnable that holds this fragment and the event.
        getDelegateActivity().runOnUiThread(new SelfTestResultRunnable(this, event));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here ends event delivery once the bound views have been released.
        EventBus.getDefault().unregister(this);
        // If a self test left the websocket closed, leaving the screen reconnects it.
        if (!getMainActivity().wsIsConnect())
            getMainActivity().reConnectWebSocket();
    }

}
