/*
 * Screen where the user confirms the SSID and types the Wi-Fi password before pairing a Tuya
 * device. The SSID field is filled from the phone's current network, with the saved password when
 * that network matches the remembered one. Tapping the field opens system Wi-Fi settings, and
 * onResume refills it on return. Next calls toAddTuya, which shows a loader and requests an
 * activator token through TuyaEditWifiActivatorTokenCallback. On success the remember box decides
 * whether the credentials are saved or deleted. The device is then kept and opened in
 * ModifyTuyaFragment only if its product id matches the "data" argument; otherwise it is removed,
 * and onError shows a failure dialog.
 */
package com.syvazo.tuya;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.syvazo.util.JsonUtils;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class TuyaEditWifiFragment extends BaseFragment implements ITuyaSmartActivatorListener {
    private Unbinder unbinder;

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_left_icon)
    ImageView commonBarLeftIcon;
    @BindView(R.id.tuya_edit_wifi_hint)
    LocalTextView tuyaEditWifiHint;
    @BindView(R.id.tuya_edit_wifi_ssid)
    EditText tuyaEditWifiSsid;
    @BindView(R.id.tuya_edit_wifi_ssid_nor)
    ImageView tuyaEditWifiSsidNor;
    @BindView(R.id.tuya_edit_wifi_password)
    EditText tuyaEditWifiPassword;
    @BindView(R.id.tuya_edit_wifi_password_icon)
    ImageView tuyaEditWifiPasswordIcon;
    @BindView(R.id.tuya_edit_remember)
    CheckBox tuyaEditRemember;
    @BindView(R.id.edit_tuya_next)
    LocalCustomButton editTuyaNext;

    /**
     * The "data" JSON string arrives unchanged from TuyaAddFragment or its dialog listener;
     * isTargetDevice reads its "productid".
     */
    public static TuyaEditWifiFragment newInstance(String data) {
        TuyaEditWifiFragment fragment = new TuyaEditWifiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.edit_tuya_wifi, container, false);
        // Binding must come before initData, which writes to every bound view; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        initData();
        return root;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.edit_tuya_title));
        tuyaEditWifiHint.setLocalText(getResources().getString(R.string.tuya_edit_wifi_hint));
        editTuyaNext.setLocalText(getResources().getString(R.string.Next));

        // This exact flag pair is the hidden-password state that toChangePassShow compares against
        // to decide which way to toggle.
        tuyaEditWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        tuyaEditWifiPassword.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.tuya_edit_wifi_password_hint)));
        fillCurrentWifi();

        // Remembering is on by default; onActiveSuccess reads this box to save or delete the
        // credentials.
        tuyaEditRemember.setChecked(true);
        tuyaEditRemember.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.remember_password)));


        // RxTextView.textChanges emits the current text on subscribe, so the validator runs at
        // once on the prefilled values and again on every edit of either field, and
        // TuyaEditWifiNextEnabler receives each result.
        Observable.combineLatest(RxTextView.textChanges(tuyaEditWifiSsid), RxTextView.textChanges(tuyaEditWifiPassword), new TuyaEditWifiInputValidator(TuyaEditWifiFragment.this)).subscribe(new TuyaEditWifiNextEnabler(TuyaEditWifiFragment.this));

    }

    /**
     * Called from initData and again from onResume, so coming back from Wi-Fi settings shows the
     * new network; the password is filled only when the SSID equals remember_wifi, otherwise the
     * field keeps what it held.
     */
    private void fillCurrentWifi() {
        String ssid = WiFiUtil.getCurrentSSID(getDelegateActivity());
        tuyaEditWifiSsid.setText(ssid);
        if (ssid.equals(PreferenceUtils.SGet("remember_wifi"))) {
            tuyaEditWifiPassword.setText(PreferenceUtils.SGet("remember_wifi_password"));
        }
    }

    @OnClick(R.id.tuya_edit_wifi_password_icon)
    public void toChangePassShow() {
        // Example: the hidden state is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD; a tap
        // switches to plain TYPE_CLASS_TEXT with the show icon, and the next tap switches back.
        if (tuyaEditWifiPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            tuyaEditWifiPasswordIcon.setImageResource(R.drawable.btn_userpage_show);
            tuyaEditWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            tuyaEditWifiPasswordIcon.setImageResource(R.drawable.btn_userpage_notshow);
            tuyaEditWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }

        // Puts the cursor after the last character once the input type has changed.
        tuyaEditWifiPassword.setSelection(tuyaEditWifiPassword.getText().length());
    }

    @OnClick(R.id.tuya_edit_wifi_ssid)
    public void toChangeWifi() {
        // After the user joins a network in settings, onResume refills the SSID field from it.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }


    @Override
    public void onResume() {
        super.onResume();
        fillCurrentWifi();
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();

    }

    /**
     * Both texts are sent exactly as typed, with no trimming.
     */
    private void submitWifi() {
        toAddTuya(tuyaEditWifiSsid.getText().toString(), tuyaEditWifiPassword.getText().toString());
    }

    public void toAddTuya(String ssid, String password) {
        showLoadingFragment(1);
        // The loader stays up until onActiveSuccess matches the device or onError fires.
        TuyaActivator.getInstance().getActivatorToken(new TuyaEditWifiActivatorTokenCallback(TuyaEditWifiFragment.this, ssid, password));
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
        if (tuyaEditRemember.isChecked()) {
            // Saving happens before the product check below, so the credentials are kept even when
            // the paired device then turns out to be another product and is removed.
            PreferenceUtils.SPut("remember_wifi", tuyaEditWifiSsid.getText().toString());
            PreferenceUtils.SPut("remember_wifi_password", tuyaEditWifiPassword.getText().toString());
        } else {
            PreferenceUtils.Delete("remember_wifi");
            PreferenceUtils.Delete("remember_wifi_password");
        }


        DeviceBean device = TuyaUser.getDeviceInstance().getDev(deviceBean.getDevId());

        // device is the SDK record looked up by the reported id; a match hides the loader, leaves
        // this screen and opens ModifyTuyaFragment with a Builder typed by the loops below.
        if (isTargetDevice(device)) {
            closeLoadingFragment();
            logInfo(device.getName());
            removeSelf();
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
            // TuyaEditWifiDeviceCallback gets the result along with the TuyaDevice.
            TuyaDevice dev = new TuyaDevice(device.getDevId());
            dev.removeDevice(new TuyaEditWifiDeviceCallback(TuyaEditWifiFragment.this, dev));
        }
    }

    /**
     * Returns false when "data" is not valid JSON; for example, productid "abc" against device
     * product id "abc" gives true, and against "xyz" gives false.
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
     * Deletes the saved pair whatever the checkbox says, so the failed network is neither offered
     * by TuyaAddFragment nor prefilled by fillCurrentWifi on the next attempt; OK goes to
     * TuyaEditWifiOkClickListener, Cancel to TuyaEditWifiExitClickListener.
     */
    final void showAddFailedDialog() {
        PreferenceUtils.Delete("remember_wifi");
        PreferenceUtils.Delete("remember_wifi_password");
        CustomAlertDialog.createBuilder(getMainActivity())
                .setIsShowSuccessView(true)
                .setIsSuccess(false)
                .setContent(getResources().getString(R.string.add_tuya_fail))
                .setOk(getResources().getString(R.string.add_tuya_add_again))
                .setOKListener(new TuyaEditWifiOkClickListener(TuyaEditWifiFragment.this))
                .setCancelListener(new TuyaEditWifiExitClickListener(TuyaEditWifiFragment.this))
                .setCancel(getResources().getString(R.string.cancel))
                .preBuilder().show();
    }

    @OnClick(R.id.edit_tuya_next)
    public void toNext() {
        submitWifi();

    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unbinding nulls the view fields and click listeners; the activator, when present, is
        // stopped and then destroyed.
        if (activator != null) {
            activator.stop();
            activator.onDestroy();
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // The error code and message are unused; the loader closes and the failure dialog appears,
        // which also clears the remembered Wi-Fi.
        closeLoadingFragment();
        showAddFailedDialog();
        activator.stop();
    }

    /**
     * Stopped and destroyed in onDestroyView when non-null; onError also stops it.
     */
    ITuyaActivator activator;
}
