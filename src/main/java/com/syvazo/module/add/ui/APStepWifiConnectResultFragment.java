/*
 * Shows whether the device joined the chosen Wi-Fi network. newInstance packs the mode, texts,
 * success flag and device identifiers into the argument bundle. initData, called from onCreateView
 * after binding, reads them back and switches the screen between two states: a success state with
 * a Next button, and a failure state showing the hint, network name and password with Retry and
 * Reset buttons. Retry notifies an optional RetryListener and removes this fragment. Next replaces
 * all common fragments with the device-password step, and Reset returns to WelcomeFragment.
 */
package com.syvazo.module.add.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class APStepWifiConnectResultFragment extends BaseFragment {
   @BindView(R.id.ap_step_wifi_connect_result)                     LocalTextView apStepWifiConnectResult;
   @BindView(R.id.ap_step_wifi_connect_result_hint_1)              LocalTextView apStepWifiConnectResultHint1;
   @BindView(R.id.ap_step_wifi_connect_result_name)                LocalTextView apStepWifiConnectResultName;
   @BindView(R.id.ap_step_wifi_connect_result_code)                LocalTextView apStepWifiConnectResultCode;
   @BindView(R.id.ap_step_retry)                                   LocalCustomButton apStepRetry;
   @BindView(R.id.ap_step_reset)                                   LocalCustomButton apStepReset;
   @BindView(R.id.ap_step_next)                                    LocalCustomButton apStepNext;
   @BindView(R.id.ap_step_three_icon)                              ImageView apStepThreeIcon;
    private Unbinder unbinder;

    public static APStepWifiConnectResultFragment newInstance(int mode, String hint, String name, String password, boolean isSuccess, boolean isHasPasswordSet, String deviceId,boolean isShowNetworkBtn,String deviceToken) {
        APStepWifiConnectResultFragment fragment = new APStepWifiConnectResultFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("name", name);
        args.putString("password", password);
        args.putString("hint", hint);
        args.putBoolean("isSuccess", isSuccess);
        args.putBoolean("isShowNetworkBtn", isShowNetworkBtn);
        args.putBoolean("isHaspasswordset", isHasPasswordSet);
        args.putString("deviceId", deviceId);
        args.putString("deviceToken", deviceToken);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory, except the network-button flag is fixed to true, so a failure
     * screen labels the second button with the reset string.
     */
    public static APStepWifiConnectResultFragment newInstance(int mode, String hint, String name, String password, boolean isSuccess, boolean isHasPasswordSet, String deviceId,String deviceToken) {
        APStepWifiConnectResultFragment fragment = new APStepWifiConnectResultFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("name", name);
        args.putString("password", password);
        args.putString("hint", hint);
        args.putBoolean("isSuccess", isSuccess);
        args.putBoolean("isShowNetworkBtn", true);
        args.putBoolean("isHaspasswordset", isHasPasswordSet);
        args.putString("deviceId", deviceId);
        args.putString("deviceToken", deviceToken);

        fragment.setArguments(args);
        return fragment;
    }

    private int mMode;
    private String name;
    private String password;
    private String hint;
    private boolean isSuccess;
    private String deviceId;
    private String deviceToken;

    private RetryListener callBack;
    /**
     * Starts true, but initData overwrites it from the arguments. getBoolean yields false when the
     * key is absent, so arguments not built by newInstance turn it off.
     */
    private boolean showNetworkButton =true;


    public APStepWifiConnectResultFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.ap_step_wifi_connect_result_layout, container, false);
        // Binding must come before initData, since initData writes to every bound view. The
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        initData();
        return v;
    }

    @Override
    public void initData() {
        // getArguments() is used without a null check, so an instance built with the bare
        // constructor and no arguments fails here.
        mMode = getArguments().getInt("mode");
        name = getArguments().getString("name");
        password = getArguments().getString("password");
        hint = getArguments().getString("hint");
        isSuccess = getArguments().getBoolean("isSuccess");
        showNetworkButton = getArguments().getBoolean("isShowNetworkBtn");
        deviceId = getArguments().getString("deviceId");
        deviceToken = getArguments().getString("deviceToken");
        // The success animation is the default, and the failure branch swaps in the failed one, so
        // exactly one path is passed to the loader below.
        String animation = "assets://apng/animation_device_connected_succeed.png";
        if (isSuccess) {
            apStepRetry.setVisibility(View.GONE);
            apStepReset.setVisibility(View.GONE);
            apStepNext.setVisibility(View.VISIBLE);
            apStepNext.setLocalText(getResources().getString(R.string.Next));
            apStepWifiConnectResult.setLocalText(getResources().getString(R.string.ap_step_wifi_connect_result_success));
            // Text rows are hidden with INVISIBLE, so they keep their space in the layout, while
            // the unused buttons use GONE and take none.
            apStepWifiConnectResultHint1.setVisibility(View.INVISIBLE);
            apStepWifiConnectResultName.setVisibility(View.INVISIBLE);
            apStepWifiConnectResultCode.setVisibility(View.INVISIBLE);
        } else {
            animation = "assets://apng/animation_device_connected_failed.png";
            apStepRetry.setVisibility(View.VISIBLE);
            apStepReset.setVisibility(View.VISIBLE);
            apStepNext.setVisibility(View.GONE);
            // The reset label set here may be replaced below by the Back string when
            // showNetworkButton is false. The click still goes to toResetNetWork either way.
            apStepRetry.setLocalText(getResources().getString(R.string.ap_step_wifi_connect_result_retry));
            apStepReset.setLocalText(getResources().getString(R.string.ap_step_wifi_connect_result_reset));
            apStepWifiConnectResult.setLocalText(getResources().getString(R.string.ap_step_wifi_connect_result_fail));
            apStepWifiConnectResultName.setVisibility(View.VISIBLE);
            apStepWifiConnectResultCode.setVisibility(View.VISIBLE);
            apStepWifiConnectResultHint1.setVisibility(View.VISIBLE);
            // setText shows the caller's hint, name and password as given, while the fixed labels
            // go through setLocalText with resource strings.
            apStepWifiConnectResultHint1.setText(hint);
            apStepWifiConnectResultName.setText(name);
            apStepWifiConnectResultCode.setText(password);
            if (showNetworkButton)
                apStepReset.setLocalText(getResources().getString(R.string.ap_step_wifi_connect_result_reset));
            else
                apStepReset.setLocalText(getResources().getString(R.string.Back));
        }
        // Plays the chosen animated PNG into apStepThreeIcon; onFinishAnim later restarts it if it
        // has stopped.
        com.github.sahasbhop.apngview.ApngImageLoader.getInstance()
                .displayApng(animation, apStepThreeIcon, new com.github.sahasbhop.apngview.ApngImageLoader.ApngConfig(2147483646, false));
    }

    @OnClick(R.id.ap_step_retry)
    public void toRetry() {
        // callBack is optional; with none set, the tap only removes this fragment.
        if (callBack != null)
            callBack.toRetry();
        removeSelf();
    }

    @OnClick(R.id.ap_step_next)
    public void toSetPassword() {
        // Clearing all common fragments first makes the password step the only one left, instead
        // of stacking it on this result screen. It gets null in place of the wifi list.
        getDelegateActivity().removeAllCommonFragment();
        getDelegateActivity().addCommonFragment(APStepDeivcePasswordFragment.newInstance(mMode, null, deviceId, deviceToken,false));
    }

    @OnClick(R.id.ap_step_reset)
    public void toResetNetWork() {
        // Pops back to the WelcomeFragment entry by class name, dropping every step added after
        // it.
        getDelegateActivity().removeToFragment(WelcomeFragment.class.getName());
    }


    @Override
    public void onFinishAnim() {
        // apStepThreeIcon is null after unbind, so this guards against calls arriving after
        // onDestroyView. The animation starts only when an ApngDrawable is attached and not
        // already running.
        if (apStepThreeIcon != null) {
            com.github.sahasbhop.apngview.ApngDrawable associatedAnim = com.github.sahasbhop.apngview.ApngDrawable.getFromView(apStepThreeIcon);
            if (associatedAnim != null && !associatedAnim.isRunning()) {
                associatedAnim.start();
            }
        }
    }

    public RetryListener getCallBack() {
        return callBack;
    }

    public void setCallBack(RetryListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true whichever result is shown.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws on a second call, so this relies on onDestroyView running once per
        // onCreateView.
        unbinder.unbind();
    }
}
