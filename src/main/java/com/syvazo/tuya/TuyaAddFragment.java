/*
 * Screen that begins adding a Tuya device. It picks a hint and animation from the product id in
 * the "data" JSON argument, and checks the phone's Wi-Fi when Next is pressed. It then either
 * offers system Wi-Fi settings, offers the remembered network, or moves on to
 * TuyaEditWifiFragment. Pairing starts in toAddTuya, which shows a loader and requests an
 * activator token through TuyaAddActivatorTokenCallback. As the activator listener,
 * onActiveSuccess keeps the device only when its product id matches the argument and opens
 * ModifyTuyaFragment with a typed Builder; otherwise it removes the device. onError shows a
 * failure dialog that also forgets the saved Wi-Fi credentials.
 */
package com.syvazo.tuya;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.config.ServerConfig;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.ui.Builder;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.module.settting.ui.ModifyTuyaFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.AppUtils;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TuyaAddFragment extends BaseFragment implements ITuyaSmartActivatorListener {
    private Unbinder unbinder;

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_left_icon)
    ImageView commonBarLeftIcon;
    @BindView(R.id.add_tuya_icon)
    ImageView addTuyaIcon;
    @BindView(R.id.add_tuya_hint)
    LocalTextView addTuyaHint;
    @BindView(R.id.add_tuya_next)
    LocalCustomButton next;

    /**
     * Stopped and then destroyed in onDestroyView when non-null; onError also stops it.
     */
    ITuyaActivator activator;

    /**
     * The "data" string must hold a JSON object with a "productid" member; initData and
     * isTargetDevice parse it, and the Wi-Fi dialogs pass the same string on to
     * TuyaEditWifiFragment.
     */
    public static TuyaAddFragment newInstance(String data) {
        TuyaAddFragment fragment = new TuyaAddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.add_tuya, container, false);
        // Binding must come before initData, which writes to the bound views; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, root);
        initData();
        return root;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.add_tuya_title));
        addTuyaHint.setLocalText(getResources().getString(R.string.add_tuya_hint));
        next.setLocalText(getResources().getString(R.string.Next));

        // Default animation. It is replaced by the bulb one only when the product id appears in
        // ServerConfig.tuyaLightProductIds.
        String url = "assets://apng/animation_add_tuya_accessory.png";
        try {
            // A malformed "data" string is caught below and leaves the default hint and animation
            // in place.
            JSONObject obj = new JSONObject(getArguments().getString("data"));
            // Bulb products get their own hint and animation
            for (int i = 0; i < ServerConfig.tuyaLightProductIds.length; i++) {
                // equals is called on the configured id, so a null value read from the JSON just
                // fails to match; the first match sets the bulb hint and URL and ends the loop.
                if (ServerConfig.tuyaLightProductIds[i].equals(JsonUtils.getString(obj, "productid"))) {
                    addTuyaHint.setLocalText(getResources().getString(R.string.add_tuya_bulb_hint));
                    url = "assets://apng/animation_add_tuya_accessory_bulb.png";
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only loads the APNG into addTuyaIcon; starting it is left to startIconAnimation once the
        // enter animation finishes.
        com.github.sahasbhop.apngview.ApngImageLoader.getInstance().displayApng(url, addTuyaIcon, new com.github.sahasbhop.apngview.ApngImageLoader.ApngConfig(Integer.MAX_VALUE - 1, false));
    }


    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // The APNG loaded by initData is started only after the fragment's enter animation ends.
        startIconAnimation();

    }

    /**
     * Three outcomes: not on Wi-Fi or no SSID opens a dialog offering system Wi-Fi settings; an
     * SSID equal to the remembered one opens a dialog to confirm it or pick another; anything else
     * goes straight to TuyaEditWifiFragment.
     */
    private void checkWifiAndProceed() {
        String ssid = WiFiUtil.getCurrentSSID(getDelegateActivity());
        // TextUtils.isEmpty covers both null and "", so the ssid.equals call below never runs on a
        // null SSID.
        if (!AppUtils.isWiFi(getDelegateActivity()) || TextUtils.isEmpty(ssid)) {
            CustomAlertDialog.createBuilder(getDelegateActivity())
                    .setAutoDissmiss(true)
                    .setContent(getResources().getString(R.string.add_tuya_no_wifi))
                    .setOk(getResources().getString(R.string.add_tuya_to_setwifi))
                    .setOKListener(new GoToWifiSettingsListener(TuyaAddFragment.this))
                    .setCancel(getResources().getString(R.string.cancel))
                    .preBuilder().show();
        } else {
            // remember_wifi is written by TuyaEditWifiFragment after a successful pairing with the
            // remember box ticked, and deleted by either fragment's failure dialog, so this branch
            // appears only for a network that paired before.
            if (ssid.equals(PreferenceUtils.SGet("remember_wifi"))) {

                // The SSID is appended after a single space to the localized message.
                String content = StringResUtils.getLocalizedString(getResources().getString(R.string.add_tuya_has_wifi)) + " " + ssid;
                // Here the Cancel button, labeled Confirm and given the logout color, is the
                // accept action handled by TuyaAddRememberedWifiClick, while OK switches to
                // entering another network.
                CustomAlertDialog.createBuilder(getDelegateActivity())
                        .setContent(content)
                        .setAutoDissmiss(true)
                        .setOk(getResources().getString(R.string.add_tuya_other_wifi))
                        .setOKListener(new OpenEditWifiListener(TuyaAddFragment.this))
                        .setCancel(getResources().getString(R.string.Confirm))
                        .setCancelColor(ContextCompat.getColor(getDelegateActivity(), R.color.colorLogout))
                        .setCancelListener(new TuyaAddRememberedWifiClick(TuyaAddFragment.this))
                        .preBuilder().show();
            } else {
                getMainActivity().addCommonFragment(TuyaEditWifiFragment.newInstance(getArguments().getString("data")));
            }
        }
    }


    /**
     * Shows the loader first, then asks the SDK for an activator token, handing this fragment, the
     * SSID and the password to TuyaAddActivatorTokenCallback; the loader is closed by
     * onActiveSuccess on a matching device or by onError.
     */
    public void toAddTuya(String ssid, String password) {
        showLoadingFragment(1);
        TuyaActivator.getInstance().getActivatorToken(new TuyaAddActivatorTokenCallback(TuyaAddFragment.this, ssid, password));
    }


    @Override
    public void onStep(String step, Object data) {
        // Progress steps are received, but every case is a no-op.
        switch (step) {
            case "device_find":
                break;
            case "device_bind_success":
                break;
            default:
                break;
        }
    }

    /**
     * 物理设备添加成功之后
     *
     * @param deviceBean  添加的设备实体
     */
    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        //物理设备添加成功之后

        DeviceBean device = TuyaUser.getDeviceInstance().getDev(deviceBean.getDevId());

        // device is the SDK record looked up by the reported id; a match hides the loader, leaves
        // this screen and opens ModifyTuyaFragment.
        if (isTargetDevice(device)) {
            closeLoadingFragment();
            logInfo(device.getName());
            removeSelf();
            // The Builder carries the device id with add set and delete hidden; its type is set
            // only by the loops below.
            Builder builder = new Builder().setId(device.getDevId()).setAdd(true).setShowDelete(false);


            // If the id is in neither list, the type stays whatever Builder holds. The
            // tuyaLightProductIds check runs last, so "light" wins if an id is in both lists.
            for (int i = 0; i < ServerConfig.tuyaPlugProductIds.length; i++) {

                if (ServerConfig.tuyaPlugProductIds[i].equals(device.getProductId())) {
                    builder.setType("smart_plugin");
                    break;
                }
            }

            for (int i = 0; i < ServerConfig.tuyaLightProductIds.length; i++) {
                if (ServerConfig.tuyaLightProductIds[i].equals(device.getProductId())) {
                    builder.setType("light");
                    break;
                }
            }

            getMainActivity().addCommonFragment(ModifyTuyaFragment.newInstance(builder));

        } else {
            // A device of some other product was paired, so it is removed again;
            // TuyaAddDeviceCallback gets the result along with the TuyaDevice.
            TuyaDevice dev = new TuyaDevice(device.getDevId());
            dev.removeDevice(new TuyaAddDeviceCallback(TuyaAddFragment.this, dev));
        }
    }

    /**
     * Returns false when "data" is not valid JSON; for example, argument productid "abc" against
     * device product id "abc" gives true, and against "xyz" gives false.
     */
    private boolean isTargetDevice(DeviceBean deviceBean) {
        String data = getArguments().getString("data");

        try {
            JSONObject obj = new JSONObject(data);
            String productid = JsonUtils.getString(obj, "productid");

            return productid.equals(deviceBean.getProductId());
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Deleting both remembered values means the next press of Next no longer offers the network
     * that just failed and goes straight to TuyaEditWifiFragment; OK goes to
     * TuyaAddOkClickListener, Cancel to TuyaAddExitClickListener.
     */
    final void showAddFailedDialog() {
        PreferenceUtils.Delete("remember_wifi");
        PreferenceUtils.Delete("remember_wifi_password");
        CustomAlertDialog.createBuilder(getMainActivity())
                .setIsShowSuccessView(true)
                .setIsSuccess(false)
                .setContent(getResources().getString(R.string.add_tuya_fail))
                .setOk(getResources().getString(R.string.add_tuya_add_again))
                .setOKListener(new TuyaAddOkClickListener(TuyaAddFragment.this))
                .setCancelListener(new TuyaAddExitClickListener(TuyaAddFragment.this))
                .setCancel(getResources().getString(R.string.cancel))
                .preBuilder().show();
    }

    /**
     * Does nothing when the view is already unbound or has no APNG drawable, and does not restart
     * an animation that is already running.
     */
    private void startIconAnimation() {
        if (addTuyaIcon != null) {
            addTuyaIcon.setAlpha(1.0f);
            com.github.sahasbhop.apngview.ApngDrawable animation = com.github.sahasbhop.apngview.ApngDrawable.getFromView(addTuyaIcon);
            if (animation != null && !animation.isRunning()) {
                animation.start();
            }
        }
    }

    @OnClick(R.id.add_tuya_next)
    public void toNext() {
        checkWifiAndProceed();

    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (activator != null) {
            activator.stop();
            activator.onDestroy();
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        closeLoadingFragment();
        showAddFailedDialog();
        activator.stop();
    }
}
