/*
 * Entry screen of the add-device flow. initData reads the phone's Wi-Fi SSID. When the SSID starts
 * with iotc_, it asks the device for its Wi-Fi list asynchronously; otherwise it sets mMode to 2.
 * mMode then picks one of three button layouts: access point, set network, or logged in. Button
 * listeners, network callbacks and the action sheet call back into the package-level methods such
 * as toAddDevice, exitAp, toLogout and toLogin. initData reruns on entering, on resume while on
 * top, and on toast-close and Wi-Fi-change events. It writes to bound views, so it relies on
 * onCreateView having run.
 */
package com.syvazo.module.add.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.syvazo.api.ApiClient;
import com.syvazo.model.BaseToastClose;
import com.syvazo.model.DeviceWifiList;
import com.syvazo.model.ScanQREvent;
import com.syvazo.model.WifiChangeEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.login.LoginFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.AppUtils;
import com.syvazo.util.QrImageScanner;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.google.zxing.Result;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class WelcomeFragment extends BaseFragment {
    /**
     * Read by toAddDevice and checkPassword. It may be null, which toAddDevice checks before
     * reading the online status.
     */
    DeviceWifiList deviceWifiList;
    @BindView(R.id.welcome_title)           LocalTextView welcomeTitle;
    @BindView(R.id.welcome_description)     LocalTextView welcomeDescription;
    @BindView(R.id.welcome_description_2)   LocalTextView welcomeDescription2;
    @BindView(R.id.welcome_description_3)   LocalTextView welcomeDescription3;
    @BindView(R.id.welcome_btn_1)           LocalCustomButton welcomeBtn1;
    @BindView(R.id.welcome_btn_2)           LocalCustomButton welcomeBtn2;
    @BindView(R.id.welcome_btn_3)           LocalCustomButton welcomeBtn3;
    private Call<DeviceWifiList> deviceWifiListCall;
    /**
     * mMode selects the layout: 0 gives the access-point layout, 1 the set-network layout, and 2
     * or any other value the logged-in layout. It also sets the add route and the back-key answer.
     */
    int mMode = 2;
    private Unbinder unbinder;
    /**
     * Comes from the arguments on every initData, and onBackPressed combines it with mMode.
     */
    private boolean canBackPress;

    public static WelcomeFragment newInstance() {
        // The no-argument factory builds a screen whose canBackPress is false.
        return WelcomeFragment.newInstance(false);
    }

    public static WelcomeFragment newInstance(boolean isCanBackPress) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isCanBackPress", isCanBackPress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the top fragment rebuilds, so a welcome screen buried under later steps does not
        // redraw or start a request behind them.
        if (getDelegateActivity().isFragmentInTop(this)) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.welcome_layout, container, false);
        getDelegateActivity().setTheme(R.style.ActionSheetStyleiOS7);
        unbinder = ButterKnife.bind(this, v);
        // Pairs with unregister in onDestroyView. EventBus throws if the same subscriber registers
        // twice, so each created view must be destroyed before the next creation.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every activity result, whatever the request code.
        getMainActivity().setNotNeedToLogin(true);
        // 501: a QR code image was picked from the album
        if (requestCode == 501) {
            if (data != null) {
                Uri uri = data.getData();
                QrImageScanner qrImageScanner = new QrImageScanner(getDelegateActivity());
                // A null result, meaning no code was read, does nothing. A text starting with
                // "deviceid" opens the access-point step, and any other text is treated as a
                // device id.
                Result result = qrImageScanner.scanningImageByUri(uri);
                if (result != null) {
                    if (result.getText().startsWith("deviceid")) {
                        getDelegateActivity().addCommonFragment(APStepFragment.newInstance(mMode));
                    } else {
                        addDevice(result.getText());
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        // The flag is read again on every call.
        canBackPress = getArguments().getBoolean("isCanBackPress");
        String ssid = AppUtils.getWIFISSID(getDelegateActivity());
        // Connected to the device's own access point
        if (ssid != null && ssid.replace("\"", "").startsWith("iotc_")) {
            showLoadingFragment(1);
            deviceWifiListCall = ApiClient.getApi().getDeviceWifiListCall();
            // The request is asynchronous, so the layout chosen just below uses mMode as it is
            // now, not the device's answer.
            deviceWifiListCall.enqueue(new WelcomeDeviceWifiCallback(this));
        } else {
            mMode = 2;
        }
        // Any mMode outside 0, 1 and 2 also gets the logged-in layout.
        if (mMode == 0) {
            showApLayout();
        } else if (mMode == 2) {
            showLoggedInLayout();
        } else if (mMode == 1) {
            showSetNetworkLayout();
        }else {
            showLoggedInLayout();
        }
    }

    /**
     * The parameter shadows the field. Modes other than 2 and 3 go straight to a setup step. Modes
     * 2 and 3 first need the permissions, then offer a sheet with three add options. Because &&
     * binds tighter than ||, the Marshmallow test gates only the write-storage check; read
     * storage, camera and coarse location are checked on every version.
     */
    final void toAddDevice(int mMode){
        if (mMode != 3 && mMode != 2) {
            // With a null list or an offline device, the flow goes to step three, which gets the
            // list even when it is null.
            if (deviceWifiList != null && deviceWifiList.getResult().isOnline_status())
                getDelegateActivity().addCommonFragment(APStepDeivcePasswordFragment.newInstance(mMode, deviceWifiList, "", "", false));
            else
                getDelegateActivity().addCommonFragment(APStepThreeFragment.newInstance(mMode, deviceWifiList,true));
        } else if ((AppUtils.isMarshmallow() &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            requestCameraPermission();
        } else {
            ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                    .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                    .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.welcome_add_scan)),
                            StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_scanQR)),
                            StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_scanQR_album)))
                    .setCancelableOnTouchOutside(true)
                    .setListener(new WelcomeAddOptionListener(this,mMode)).show();
        }
    }
    final void exitAp(int mMode) {
        // Loading style 1 is shown until WelcomeCheckUserCallback handles the exit request's
        // answer.
        showLoadingFragment(1);
        ApiClient.getApi().getExitApCall().enqueue(new WelcomeCheckUserCallback(this));
    }

    final void checkPassword(int mMode){
        getDelegateActivity().addCommonFragment(APStepCheckPasswordFragment.newInstance(mMode, deviceWifiList));
    }

    final void loginFromWelcome(int mMode){
        getDelegateActivity().addCommonFragment(LoginFragment.newInstance());
    }

    final void toLogout() {
        // The server logout is sent without waiting, and local user data, the socket and push
        // notifications are cleared at once. The screen therefore shows logged out whatever the
        // request's outcome.
        ApiClient.getApi().logout().enqueue(new WelcomeEmptyCallback(this));
        UserManager.getInstance().clearDB();
        UserManager.getInstance().setUser(null);
        getMainActivity().showSOSLayout(false);
        getMainActivity().toCloseWs();
        JPushInterface.setAlias(getDelegateActivity(), "", new TagAliasEmptyCallback(this));
        JPushInterface.clearAllNotifications(getDelegateActivity());
        // Only the label changes here; the button's visibility and listener stay as they were.
        welcomeBtn3.setLocalText(getResources().getString(R.string.welcome_login));
    }

    final void showLoggedInLayout() {
        welcomeTitle.setLocalText(getResources().getString(R.string.welcome_title));
        welcomeDescription.setLocalText(getResources().getString(R.string.welcome_description));
        welcomeDescription2.setLocalText(getResources().getString(R.string.welcome_description_welcome));
        welcomeDescription3.setLocalText(getResources().getString(R.string.welcome_description_3));
        welcomeDescription2.setVisibility(View.INVISIBLE);
        welcomeDescription.setVisibility(View.INVISIBLE);
        welcomeBtn1.setVisibility(View.INVISIBLE);
        welcomeBtn2.setVisibility(View.VISIBLE);
        welcomeBtn3.setVisibility(View.VISIBLE);
        welcomeBtn2.setLocalText(getResources().getString(R.string.welcome_add_device));
        // A logged-in user with at least one device gets button 3 hidden; one with zero devices
        // sees Logout; with no user it reads Login. getDevice() is used without a null check.
        if (UserManager.getInstance().checkHasUser()) {
            if (UserManager.getInstance().getUser().getResult().getDevice().size() > 0)
                welcomeBtn3.setVisibility(View.INVISIBLE);
            else {
                welcomeBtn3.setLocalText(getResources().getString(R.string.user_zone_logout));
                welcomeBtn3.setVisibility(View.VISIBLE);
            }
        } else {
            welcomeBtn3.setLocalText(getResources().getString(R.string.welcome_login));
            welcomeBtn3.setVisibility(View.VISIBLE);
        }
        // New listeners replace the previous ones on every call, since this layout is redrawn on
        // each initData.
        welcomeBtn2.setOnClickListener(new WelcomeStartClickListener(this));
        welcomeBtn3.setOnClickListener(new WelcomeLogoutClickListener(this));
    }

    final void showApLayout() {
        welcomeTitle.setLocalText(getResources().getString(R.string.welcome_title));
        welcomeDescription.setLocalText(getResources().getString(R.string.welcome_description));
        welcomeDescription2.setLocalText(getResources().getString(R.string.welcome_description_welcome));
        // Description 3 is GONE here, giving up its space, while the other layouts keep it
        // INVISIBLE.
        welcomeDescription3.setVisibility(View.GONE);
        welcomeDescription.setVisibility(View.INVISIBLE);
        welcomeDescription2.setVisibility(View.INVISIBLE);
        welcomeBtn1.setVisibility(View.INVISIBLE);
        welcomeBtn2.setVisibility(View.VISIBLE);
        welcomeBtn3.setVisibility(View.VISIBLE);
        welcomeBtn2.setLocalText(getResources().getString(R.string.welcome_add_device));
        welcomeBtn2.setOnClickListener(new WelcomeFirstClickListener(this));
        welcomeBtn3.setLocalText(getResources().getString(R.string.welcome_exit_ap));
        welcomeBtn3.setOnClickListener(new WelcomeSecondClickListener(this));
    }

    final void showSetNetworkLayout() {
        welcomeTitle.setLocalText(getResources().getString(R.string.welcome_title));
        welcomeDescription.setLocalText(getResources().getString(R.string.welcome_description));
        welcomeDescription2.setLocalText(getResources().getString(R.string.welcome_description_welcome));
        welcomeDescription3.setVisibility(View.INVISIBLE);
        welcomeDescription2.setVisibility(View.INVISIBLE);
        welcomeDescription.setVisibility(View.INVISIBLE);
        welcomeBtn1.setVisibility(View.VISIBLE);
        welcomeBtn2.setVisibility(View.VISIBLE);
        welcomeBtn3.setVisibility(View.VISIBLE);
        welcomeBtn1.setLocalText(getResources().getString(R.string.welcome_add_device));
        welcomeBtn2.setLocalText(getResources().getString(R.string.welcome_set_network));
        welcomeBtn3.setLocalText(getResources().getString(R.string.welcome_exit_ap));
        welcomeBtn1.setOnClickListener(new WelcomeThirdClickListener(this));
        welcomeBtn2.setOnClickListener(new WelcomeFourthClickListener(this));
        welcomeBtn3.setOnClickListener(new WelcomeFifthClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseToastClose baseToastClose) {
        // Like the Wi-Fi-change handler, this rebuilds only while the screen is on top.
        if (getDelegateActivity().isFragmentInTop(this)) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQREvent scanQREvent) {
        // Only events flagged as add-device act, with the same routing as an album scan:
        // "deviceid" texts go to the access-point step, and anything else is added as an id.
        if (scanQREvent.isAddDevice()) {
            if (scanQREvent.getResult().startsWith("deviceid")) {
                getDelegateActivity().addCommonFragment(APStepFragment.newInstance(mMode));
            } else {
                addDevice(scanQREvent.getResult());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WifiChangeEvent wifiChangeEvent) {
        if (getDelegateActivity().isFragmentInTop(this)) {
            initData();
        }
    }

    private void addDevice(String DeviceId) {
        // A null or empty id is ignored before any loading view is shown.
        if (!TextUtils.isEmpty(DeviceId)) {
            // Loading style 0 is used here, while the Wi-Fi-list and exit-AP requests use style 1.
            showLoadingFragment(0);
            ApiClient.getApi().getAddDevice(DeviceId).enqueue(new AddDeviceCallback(this));
        }
    }

    final void toLogin(String username, String password) {
        // The password is handed to the callback along with the response.
        ApiClient.getApi().login(username, password).enqueue(new WelcomeLoginCallback(this, password));
    }


    @Override
    public boolean onBackPressed() {
        // Returns false only when canBackPress is true and mMode is neither 0 nor 1. For example,
        // canBackPress true with mMode 2 gives false, and canBackPress false gives true in any
        // mode.
        return !canBackPress || mMode == 0 || mMode == 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // This undoes the registration from onCreateView, so events stop reaching a fragment whose
        // views are unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
