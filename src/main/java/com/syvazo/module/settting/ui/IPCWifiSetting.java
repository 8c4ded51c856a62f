/*
 * Lets the user enter a Wi‑Fi name and password for a camera and save them. newInstance passes a
 * JSONArray as a string, plus a user id. initData fills the name with the phone's current SSID and
 * restores a remembered password when that SSID matches. It also parses the arguments and links
 * the two password fields through an Rx stream that enables or disables saving. toSave stores or
 * clears the remembered credentials, then starts WifiSaveRunnable on a new thread. The eye icons
 * switch the password fields between hidden and visible text.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;

public class IPCWifiSetting extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_left)
    ImageView commonBarLeft;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_title_bar)
    RelativeLayout commonTitleBar;
    @BindView(R.id.ipc_wifi_name)
    EditText ipcWifiName;
    @BindView(R.id.ipc_wifi_password)
    NumberEditText ipcWifiPassword;
    @BindView(R.id.ipc_wifi_password_icon)
    ImageView ipcWifiPasswordIcon;
    @BindView(R.id.ipc_wifi_re_password)
    NumberEditText ipcWifiRePassword;
    @BindView(R.id.ipc_wifi_repassword_icon)
    ImageView ipcWifiRepasswordIcon;
    @BindView(R.id.wifi_remember)
    CheckBox wifiRemember;

    /**
     * Parsed from the "data" argument in initData; it stays null if that string is not a valid
     * JSON array.
     */
    JSONArray wifiArray;

    long userId;

    private String ssid;


    /**
     * Calls toString on data, so data must not be null.
     */
    public static IPCWifiSetting newInstance(JSONArray data, long userId) {
        IPCWifiSetting fragment = new IPCWifiSetting();
        Bundle args = new Bundle();
        args.putString("data", data.toString());
        args.putLong("userid", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ipc_wifi_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        commonBarTitle.setText(StringResUtils.getLocalizedString("Wifi Setting"));
        initData();
        return view;
    }

    @Override
    public void initData() {
        // If connectionInfo or its SSID is null, the try block below fails and ssid becomes an
        // empty string.
        WifiInfo connectionInfo = ((WifiManager) this.getDelegateActivity().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        try {
            ssid = connectionInfo.getSSID();
            // Android wraps SSIDs that decode as UTF-8 in double quotes, so "\"HomeNet\"" becomes
            // HomeNet here.
            ssid = ssid.replaceAll("\"", "");
        } catch (Exception exp) {
            ssid = "";
        }
        ipcWifiName.setText(ssid);
        // The remember box always starts checked, so by default a save keeps the credentials.
        wifiRemember.setChecked(true);
        wifiRemember.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.remember_password)));
        try {
            wifiArray = new JSONArray(getArguments().getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userId = getArguments().getLong("userid");

        ipcWifiName.setHint(StringResUtils.getLocalizedString(getDelegateActivity().getResources().getString(R.string.ipc_wifi_set_name)));
        ipcWifiPassword.setHint(StringResUtils.getLocalizedString(getDelegateActivity().getResources().getString(R.string.ap_step_wifi_pass_hint)));
        ipcWifiRePassword.setHint(StringResUtils.getLocalizedString(getDelegateActivity().getResources().getString(R.string.ap_step_wifi_pass_hint_confirm)));
        // toShowNextPassword and toShowConfirmPassword compare against exactly this combination to
        // tell whether a field is hidden.
        ipcWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Prefills only when the current SSID equals the remembered one. Both fields get the same
        // stored value, so they start out matching.
        if (ipcWifiName.getText().toString().equals(PreferenceUtils.SGet("remember_wifi"))) {
            ipcWifiPassword.setText(PreferenceUtils.SGet("remember_wifi_password"));
            ipcWifiRePassword.setText(PreferenceUtils.SGet("remember_wifi_password"));
        }

        // combineLatest emits after both fields have emitted, and RxTextView.textChanges emits the
        // current text on subscribe, so WifiPasswordMatcher runs straight away and again on every
        // edit to either field.
        Observable.combineLatest(RxTextView.textChanges(ipcWifiPassword), RxTextView.textChanges(ipcWifiRePassword), new WifiPasswordMatcher(this)).subscribe(new WifiSaveEnableAction(this));


    }

    @OnClick(R.id.common_bar_left)
    public void toSave() {
        String pwdText = ipcWifiPassword.getText().toString();
        final String repwdText = ipcWifiRePassword.getText().toString();
        // An empty Wi‑Fi name skips everything: nothing is remembered or deleted, and no thread
        // starts.
        if (ipcWifiName.getText().toString().length() > 0) {
            // The checkbox decides whether the name and password are written to preferences or
            // removed, before the save thread starts.
            if (wifiRemember.isChecked()) {
                PreferenceUtils.SPut("remember_wifi", ipcWifiName.getText().toString());
                PreferenceUtils.SPut("remember_wifi_password", ipcWifiPassword.getText().toString());
            } else {
                PreferenceUtils.Delete("remember_wifi");
                PreferenceUtils.Delete("remember_wifi_password");
            }

            // The password is passed as the string read at the top of this method, and the save
            // work runs off the UI thread.
            new Thread(new WifiSaveRunnable(this, pwdText)).start();

        }

    }


    @OnClick(R.id.common_bar_back)
    public void toClose() {
        this.removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ipc_wifi_password_icon)
    public void toShowNextPassword() {
        // Toggles both password fields together but changes only the first icon. Any input type
        // other than the exact hidden combination counts as visible and is switched back to
        // hidden.
        if (ipcWifiPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ipcWifiPasswordIcon.setImageResource(R.drawable.btn_userpage_show);
            ipcWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT);
            // Puts the cursor back at the end of each field's text after the input type change.
            ipcWifiPassword.setSelection(ipcWifiPassword.getText().length());
            ipcWifiRePassword.setSelection(ipcWifiRePassword.getText().length());
        } else {
            ipcWifiPasswordIcon.setImageResource(R.drawable.btn_userpage_notshow);
            ipcWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ipcWifiPassword.setSelection(ipcWifiPassword.getText().length());
            ipcWifiRePassword.setSelection(ipcWifiRePassword.getText().length());
        }
    }

    @OnClick(R.id.ipc_wifi_repassword_icon)
    public void toShowConfirmPassword() {
        // Changes only the confirm field and its own icon and does not move the cursor, unlike
        // toShowNextPassword.
        if (ipcWifiRePassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ipcWifiRepasswordIcon.setImageResource(R.drawable.btn_userpage_show);
            ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            ipcWifiRepasswordIcon.setImageResource(R.drawable.btn_userpage_notshow);
            ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
