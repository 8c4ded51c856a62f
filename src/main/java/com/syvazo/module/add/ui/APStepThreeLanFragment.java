/*
 * Configures how a device reaches the network over LAN, either by DHCP or by a static address,
 * mask, gateway and DNS entered by the user. lanMode selects the mode. changeMode opens an action
 * sheet whose listener can change it, and updateLanModeViews redraws the fields to match. Confirm
 * shows a loading screen and sends a DHCP or static-IP request. When the passed device result is
 * already online and network selection is not required, initData at once shows loading, arms a
 * two-minute timeout and starts 10-second polling; stopPollingAndRegister later ends the polling
 * and requests account registration.
 */
package com.syvazo.module.add.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.CheckWifiWorkEntry;
import com.syvazo.model.DeviceWifiList;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import rx.Observable;
import rx.Subscription;

public class APStepThreeLanFragment extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.ap_step_three_icon)
    ImageView apStepThreeIcon;
    @BindView(R.id.ap_step_three_lan_mode)
    LocalTextView apStepThreeLanMode;
    @BindView(R.id.ap_step_lan_ipv4)
    EditText apStepLanIpv4;
    @BindView(R.id.ap_step_lan_maskwork)
    EditText apStepLanMaskwork;
    @BindView(R.id.ap_step_lan_router)
    EditText apStepLanRouter;
    @BindView(R.id.ap_step_lan_dns)
    EditText apStepLanDns;
    @BindView(R.id.ap_step_back)
    LocalCustomButton apStepBack;
    @BindView(R.id.ap_step_next)
    LocalCustomButton apStepNext;


    /**
     * These fields are package-visible, so the helper classes in this package that receive this
     * fragment can read and write them. mMode and wifiList come from the arguments.
     */
    int mMode;
    DeviceWifiList wifiList;
    int lanMode = 1; // 1,dhpc 2,other;
    /**
     * Starts true, and initData clears it only when the device result reports itself online.
     */
    boolean needsOnlineCheck = true;
    Subscription refreshSubscription;
    Call<CheckWifiWorkEntry> checkCall;
    String deviceToken;
    String token;
    private Handler timeoutHandler;

    public static APStepThreeLanFragment newInstance(int mode, DeviceWifiList wifiList, boolean isNeedToSelectNetWork) {
        APStepThreeLanFragment fragment = new APStepThreeLanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putSerializable("data", wifiList);
        bundle.putBoolean("isNeedToSelectNetWork", isNeedToSelectNetWork);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.ap_step_lan_layout, container, false);
        // setTheme changes the host activity's theme, not only this fragment's, and it runs before
        // the views are bound.
        getDelegateActivity().setTheme(R.style.ActionSheetStyleiOS7);
        unbinder = ButterKnife.bind(this, root);

        initData();
        return root;
    }

    @Override
    public void initData() {
        apStepBack.setLocalText(getResources().getString(R.string.Back));
        apStepNext.setLocalText(getResources().getString(R.string.Confirm));
        if (getDelegateActivity().getWindowManager().getDefaultDisplay().getHeight() > 1920) {
            apStepThreeIcon.setVisibility(View.VISIBLE);
        } else
            apStepThreeIcon.setVisibility(View.GONE);

        mMode = getArguments().getInt("mode");

        wifiList = (DeviceWifiList) getArguments().getSerializable("data");

        // Runs before any mode change, so with the default lanMode of 1 the screen starts in the
        // DHCP form.
        updateLanModeViews();

        // All three conditions must hold to start checking at once: a list was passed, its result
        // reports online, and the caller passed false for isNeedToSelectNetWork. Otherwise nothing
        // is sent until the user presses Confirm.
        if (wifiList != null && wifiList.getResult().isOnline_status() && (!getArguments().getBoolean("isNeedToSelectNetWork"))) {


            // Always false here, because this branch runs only when the online status is true.
            needsOnlineCheck = !wifiList.getResult().isOnline_status();


            deviceToken = wifiList.getResult().getToken();

            // token stays null when no saved token exists.
            if (PreferenceUtils.Exists("token")) {
                token = PreferenceUtils.Str("token");
            }
            // Loading, timeout and polling start together. The timeout is armed before polling so
            // it covers the whole polling run.
            showLoadingFragment(1, getResources().getString(R.string.ap_add_device_check_hint));

            startTimeout();
            startCheckPolling();

        }

        // Focus changes on the DNS field go to LanDnsFocusListener, which receives this fragment.
        apStepLanDns.setOnFocusChangeListener(new LanDnsFocusListener(this));


    }

    /**
     * Package-visible, so other classes in this package can call it after changing lanMode. DHCP
     * mode makes address, mask and gateway INVISIBLE, which keeps their space, but makes DNS GONE.
     * Any other mode shows all four fields and sets their localized hints.
     */
    final void updateLanModeViews() {
        if (lanMode == 1) {
            apStepThreeLanMode.setLocalText(getResources().getString(R.string.ap_step_lan_dhpc));
            apStepLanIpv4.setVisibility(View.INVISIBLE);
            apStepLanMaskwork.setVisibility(View.INVISIBLE);
            apStepLanRouter.setVisibility(View.INVISIBLE);
            apStepLanDns.setVisibility(View.GONE);
        } else {
            apStepThreeLanMode.setLocalText(getResources().getString(R.string.ap_step_lan_other));
            apStepLanIpv4.setVisibility(View.VISIBLE);
            apStepLanMaskwork.setVisibility(View.VISIBLE);
            apStepLanRouter.setVisibility(View.VISIBLE);
            apStepLanDns.setVisibility(View.VISIBLE);

            apStepLanIpv4.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.ipv4_hint)));
            apStepLanMaskwork.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.mask_hint)));
            apStepLanRouter.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_gateway)));
            apStepLanDns.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_dns)));

        }
    }

    @OnClick(R.id.ap_step_three_lan_mode)
    public void changeMode() {
        // The choices are listed DHCP first, then other, and LanModeDialogListener receives the
        // selection. The cancel button or a touch outside the sheet dismisses it.
        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_lan_dhpc)),
                        StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_lan_other)))
                .setCancelableOnTouchOutside(true).setListener(new LanModeDialogListener(this)).show();
    }


    @OnClick(R.id.ap_step_back)
    public void toBack() {
        removeSelf();
    }

    /**
     * The loading screen is shown only when a request is sent.
     */
    @OnClick(R.id.ap_step_next)
    public void toNext() {
        // DHCP needs no input, so its request is sent at once. The two modes hand their responses
        // to different callback classes.
        if (lanMode == 1) {
            showLoadingFragment(1, getResources().getString(R.string.ap_add_device_check_hint));
            ApiClient.getApi().getSetDHCPIpCall().enqueue(new LanCheckDeviceCallback(this));
        } else {

            // Only the address, mask and gateway are validated; DNS is sent as typed, even if
            // empty. If any of the three fails validation, no request is sent and no loading
            // screen appears; only a toast is shown.
            if (DensityUtil.isIP(apStepLanIpv4.getText().toString()) && DensityUtil.isIP(apStepLanMaskwork.getText().toString()) && DensityUtil.isIP(apStepLanRouter.getText().toString())) {
                showLoadingFragment(1, getResources().getString(R.string.ap_add_device_check_hint));
                ApiClient.getApi().getSetStaticIpCall(apStepLanIpv4.getText().toString(),
                        apStepLanMaskwork.getText().toString(), apStepLanRouter.getText().toString(), apStepLanDns.getText().toString())
                        .enqueue(new CheckDeviceCallback(this));
            } else {
                showToast("请填写完整");
            }


        }

    }


    final void startTimeout() {
        // Pending callbacks on the previous handler are removed first. startTimeout is the only
        // method that posts to it, so at most one CheckTimeoutTask is pending at a time.
        if (timeoutHandler != null){
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = new Handler();
        // 120000 ms is two minutes. Handler() binds to the calling thread's looper, which is the
        // main thread when this is reached from initData.
        timeoutHandler.postDelayed(new CheckTimeoutTask(this), 120000);
    }

    final void startCheckPolling() {
        logInfo("getcheckdevicecall6");

        // Without observeOn, each tick reaches CheckDevicePoller on RxJava's computation scheduler
        // rather than the main thread. The first tick fires immediately.
        refreshSubscription = Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribe(new CheckDevicePoller(this));
    }

    final void stopPollingAndRegister() {
        logInfo("getcheckdevicecall12");

        // Polling is ended before the registration request, so no further check ticks overlap with
        // it.
        if (refreshSubscription != null) {
            if (!refreshSubscription.isUnsubscribed()) {
                refreshSubscription.unsubscribe();
            }
        }

        // The second argument joins the platform name and the SDK level, for example android,33 on
        // API 33.
        ApiClient.getApi().getAutoRegisterAccount("YOUR_APP_ID", "android," + Build.VERSION.SDK_INT)
                .enqueue(new RegisterAccountCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Polling and the timeout are both stopped here because their tasks were given this
        // fragment, and its views are already unbound at this point.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }

        if (timeoutHandler != null){
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }
}
