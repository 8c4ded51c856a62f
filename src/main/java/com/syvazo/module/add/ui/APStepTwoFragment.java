/*
 * Shows the step that asks the user to join the device's own Wi-Fi network, playing an APNG guide
 * animation while the step is visible. Next checks the current SSID: a matching network triggers a
 * request for the device's Wi-Fi list, handled by DeviceWifiListCallback, and any other network
 * opens the system Wi-Fi settings. The fragment also listens on EventBus for WifiChangeEvent and,
 * once the phone joins a matching network, replaces itself with WelcomeFragment. It registers in
 * onCreateView and unregisters in onDestroyView, so events arrive only while the view exists.
 */
package com.syvazo.module.add.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.WifiChangeEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.AppUtils;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class APStepTwoFragment extends BaseFragment {

    @BindView(R.id.ap_step_two_index_layout)
    LinearLayout apStepTwoIndexLayout;
    @BindView(R.id.ap_step_hint_1)
    LocalTextView apStepHint1;
    @BindView(R.id.ap_step_two_animImage)
    ImageView apStepTwoAnimImage;
    @BindView(R.id.ap_step_back)
    LocalCustomButton apStepBack;
    @BindView(R.id.ap_step_next)
    LocalCustomButton apStepNext;

    private Unbinder unbinder;
    int mMode;

    public static APStepTwoFragment newInstance(int mode) {
        APStepTwoFragment fragment = new APStepTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ap_step_two_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Paired with unregister in onDestroyView; EventBus throws if the same object is
        // registered twice, so this must stay the only registration.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        mMode = getArguments().getInt("mode");
        apStepHint1.setLocalText(getResources().getString(R.string.ap_step_two_hint));
        apStepBack.setLocalText(getResources().getString(R.string.Back));
        apStepNext.setLocalText(getResources().getString(R.string.Next));
        ApngImageLoader.getInstance().displayApng("assets://apng/animation_mobile_connect_ap.png", apStepTwoAnimImage, new ApngImageLoader.ApngConfig(2147483646, false));
    }

    @Override
    public void onEnterFragment() {
        startAnim();
    }

    /**
     * Both null checks matter: the view field is null after unbind, and the view may not yet hold
     * an APNG drawable. The isRunning check makes repeated calls from onResume, onEnterFragment
     * and onFinishAnim harmless.
     */
    private void startAnim() {
        if (apStepTwoAnimImage != null) {
            ApngDrawable drawable = ApngDrawable.getFromView(apStepTwoAnimImage);
            if (drawable != null) {
                if (!drawable.isRunning()) {
                    drawable.start();
                }
            }
        }
    }

    @Override
    public void onPauseFragment() {
        stopAnim();
    }

    /**
     * Mirrors startAnim: it stops only a drawable that is present and running, so calls from both
     * onPauseFragment and onExitFragment are safe to repeat.
     */
    private void stopAnim() {
        if (apStepTwoAnimImage != null) {
            ApngDrawable drawable = ApngDrawable.getFromView(apStepTwoAnimImage);
            if (drawable != null) {
                if (drawable.isRunning()) {
                    drawable.stop();
                }
            }
        }
    }


    @Override
    public void onFinishAnim() {
        startAnim();
    }

    @Override
    public void onExitFragment() {
        stopAnim();
    }

    @OnClick(R.id.ap_step_next)
    public void toNext() {
        checkWifiAndNext();
    }

    /**
     * Hides the guide and restyles both buttons, relabelling Next as Retry; Next still calls
     * checkWifiAndNext, so Retry repeats the SSID check.
     */
    public void toErrorStatus() {
        apStepTwoIndexLayout.setVisibility(View.INVISIBLE);
        apStepTwoAnimImage.setVisibility(View.INVISIBLE);
        apStepHint1.setVisibility(View.INVISIBLE);
        apStepBack.setBackground(getResources().getDrawable(R.drawable.logout_rectangle));
        apStepBack.setTextColor(getResources().getColor(R.color.colorLogout));
        apStepNext.setBackground(getResources().getDrawable(R.drawable.blue_rectangle));
        apStepNext.setTextColor(getResources().getColor(R.color.white));
        apStepNext.setLocalText(getResources().getString(R.string.Retry));
    }

    private void checkWifiAndNext() {
        String ssid = AppUtils.getWIFISSID(getDelegateActivity());
        // Quotes are stripped because the SSID may be reported wrapped in them. For example,
        // "\"iotc_A1\"" becomes iotc_A1 and passes, while a null SSID or any other name opens the
        // Wi-Fi settings.
        if (ssid != null && ssid.replace("\"", "").startsWith("iotc_")) {
            // The loading view goes up before the list request is queued.
            showLoadingFragment(1);
            ApiClient.getApi().getDeviceWifiListCall().enqueue(new DeviceWifiListCallback(this));
        } else {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ap_step_back)
    public void toBack() {
        removeSelf();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        startAnim();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WifiChangeEvent event) {
        String ssid = AppUtils.getWIFISSID(getDelegateActivity());
        // Uses the same SSID test as checkWifiAndNext, so joining a matching network in the system
        // settings moves the flow on without another tap on Next.
        if (ssid != null && ssid.replace("\"", "").startsWith("iotc_")) {
            // The existence check stops repeated Wi-Fi change events from stacking several
            // WelcomeFragment instances; this fragment removes itself only when it has added a new
            // one.
            if (!getDelegateActivity().isCommonFragmentExist(WelcomeFragment.class.getName())) {
                getDelegateActivity().addCommonFragment(WelcomeFragment.newInstance(true));
                removeSelf();
            }
        }
    }

}
