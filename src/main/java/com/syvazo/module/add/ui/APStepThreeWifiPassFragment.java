/*
 * Collects the Wi-Fi name and password a device should join, checks that the two password entries
 * agree, and sends them to the device API, passing the response to ConnectWifiCallback along with
 * localized summary lines. newInstance packs the mode, name, device Wi-Fi list and a hand-input
 * flag into arguments, and initData reads them back after the views are bound. Three
 * package-visible steps share state: a two-minute timeout held in timeoutHandler, a poller held in
 * pollSubscription, and an account registration that first stops that poller. onDestroyView
 * cancels the timeout and the poller so that neither outlives the view.
 */
package com.syvazo.module.add.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.CheckWifiWorkEntry;
import com.syvazo.model.DeviceWifiList;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import rx.Observable;
import rx.Subscription;

public class APStepThreeWifiPassFragment extends BaseFragment {

    @BindView(R.id.ap_step_wifi_pass_name)
    EditText apStepWifiPassName;
    @BindView(R.id.ap_step_wifi_pass_password)
    EditText apStepWifiPassPassword;
    @BindView(R.id.ap_step_wifi_pass_password_icon)
    ImageView apStepWifiPassPasswordIcon;
    @BindView(R.id.ap_step_wifi_pass_password_confirm)
    EditText apStepWifiPassPasswordConfirm;
    @BindView(R.id.ap_step_wifi_pass_password_confirm_icon)
    ImageView apStepWifiPassPasswordConfirmIcon;
    @BindView(R.id.ap_step_back)
    LocalCustomButton apStepBack;
    @BindView(R.id.ap_step_next)
    LocalCustomButton apStepNext;
    @BindView(R.id.ap_step_btn_layout)
    LinearLayout apStepBtnLayout;

    @BindView(R.id.ap_step_three_icon)
    ImageView apStepThreeIcon;

    @BindView(R.id.wifi_remember)
    CheckBox wifiRemember;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    int mMode;
    /**
     * When true, the name field is left editable for a typed-in network; otherwise it is locked
     * and filled from the "name" argument.
     */
    private boolean isOther;
    DeviceWifiList wifiList;

    /**
     * Holds the running interval from startPolling; registerAccount and onDestroyView unsubscribe
     * it.
     */
    Subscription pollSubscription;
    Call<CheckWifiWorkEntry> checkCall;
    String deviceToken;
    String token;
    /**
     * Recreated on each startTimeout; its pending task is removed on restart and in onDestroyView.
     */
    private Handler timeoutHandler;

    /**
     * Values go through the argument Bundle so they survive when the system recreates the
     * fragment; wifiList is stored with putSerializable.
     */
    public static APStepThreeWifiPassFragment newInstance(int mode, String name, DeviceWifiList wifiList, boolean isHandInput) {
        APStepThreeWifiPassFragment fragment = new APStepThreeWifiPassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putString("name", name);
        bundle.putSerializable("data", wifiList);
        bundle.putBoolean("isOther", isHandInput);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ap_step_wifi_pass_three_layout, container, false);
        // Binding must come before initData, because initData reads and writes the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        logInfo("token");
        apStepBack.setLocalText(getResources().getString(R.string.Back));
        apStepNext.setLocalText(getResources().getString(R.string.Confirm));
        apStepWifiPassPassword.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_wifi_pass_hint)));
        apStepWifiPassPasswordConfirm.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_wifi_pass_hint_confirm)));
        wifiRemember.setChecked(true);
        wifiRemember.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.remember_password)));
        mMode = getArguments().getInt("mode");
        isOther = getArguments().getBoolean("isOther");
        wifiList = (DeviceWifiList) getArguments().getSerializable("data");
        // Both password fields start masked, and the toggle methods compare against this exact
        // combined value to tell which state a field is in.
        apStepWifiPassPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        apStepWifiPassPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (isOther) {
            apStepWifiPassName.setClickable(true);
            apStepWifiPassName.setPressed(true);
            apStepWifiPassName.setFocusable(true);
        } else {
            apStepWifiPassName.setPressed(false);
            apStepWifiPassName.setFocusable(false);
            apStepWifiPassName.setClickable(false);
            apStepWifiPassName.setText(getArguments().getString("name"));
        }
        // A saved password is filled in only when the name field exactly matches the stored
        // "remember_wifi" value; it goes into both fields so the match check passes without
        // retyping.
        if(apStepWifiPassName.getText().toString().equals(PreferenceUtils.SGet("remember_wifi"))){
            apStepWifiPassPassword.setText(PreferenceUtils.SGet("remember_wifi_password"));
            apStepWifiPassPasswordConfirm.setText(PreferenceUtils.SGet("remember_wifi_password"));
        }

        //confirm password matched
        Observable.combineLatest(RxTextView.textChanges(apStepWifiPassPassword), RxTextView.textChanges(apStepWifiPassPasswordConfirm), new PasswordMatchFunc(this)).subscribe(new PasswordMatchAction(this));
    }

    /**
     * Uses the main field's input type as the state: if it is masked, both fields are revealed and
     * this icon shows the open image; otherwise both are masked again. For example, if only the
     * confirm field had been revealed and this icon is tapped while the main field is masked, both
     * fields end up revealed.
     */
    @OnClick(R.id.ap_step_wifi_pass_password_icon)
    public void toShowNextPassword() {
        if (apStepWifiPassPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            apStepWifiPassPasswordIcon.setImageResource(R.drawable.btn_userpage_show);
            apStepWifiPassPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            apStepWifiPassPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT);
            // Puts each cursor after the last character once the input type has changed.
            apStepWifiPassPassword.setSelection(apStepWifiPassPassword.getText().length());
            apStepWifiPassPasswordConfirm.setSelection(apStepWifiPassPasswordConfirm.getText().length());
        } else {
            apStepWifiPassPasswordIcon.setImageResource(R.drawable.btn_userpage_notshow);
            apStepWifiPassPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            apStepWifiPassPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            apStepWifiPassPassword.setSelection(apStepWifiPassPassword.getText().length());
            apStepWifiPassPasswordConfirm.setSelection(apStepWifiPassPasswordConfirm.getText().length());
        }
    }

    /**
     * Toggles only the confirm field, based on its own input type, so the two fields can be in
     * different states.
     */
    @OnClick(R.id.ap_step_wifi_pass_password_confirm_icon)
    public void toShowConfirmPassword() {
        if (apStepWifiPassPasswordConfirm.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            apStepWifiPassPasswordConfirmIcon.setImageResource(R.drawable.btn_userpage_show);
            apStepWifiPassPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT);
            apStepWifiPassPasswordConfirm.setSelection(apStepWifiPassPasswordConfirm.getText().length());
        } else {
            apStepWifiPassPasswordConfirmIcon.setImageResource(R.drawable.btn_userpage_notshow);
            apStepWifiPassPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            apStepWifiPassPasswordConfirm.setSelection(apStepWifiPassPasswordConfirm.getText().length());
        }
    }

    /**
     * Both entries must be non-empty and equal: "abc"/"abc" passes and "abc"/"abd" fails. Two
     * empty fields also fail, so Confirm does nothing until a password has been typed twice.
     */
    private boolean passwordsMatch(String pass, String confirm) {
        return !TextUtils.isEmpty(pass) &&
                !TextUtils.isEmpty(confirm) &&
                pass.equals(confirm);
    }

    @OnClick(R.id.ap_step_back)
    public void toBack() {
        removeSelf();
    }

    @OnClick(R.id.ap_step_next)
    public void toNext() {
        logInfo("getcheckdevicecall31");
        // When the entries do not match, this method ignores the tap and shows no message.
        if (passwordsMatch(apStepWifiPassPassword.getText().toString(), apStepWifiPassPasswordConfirm.getText().toString())) {
            logInfo("getcheckdevicecall30");
            showLoadingFragment(1, this.getResources().getString(R.string.ap_add_device_check_hint));
            // The three summary lines are built here and handed to ConnectWifiCallback. For
            // example, the Wi-Fi line is the localized label, a colon, and the SSID from the name
            // field.
            String result_hint_1 = StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_wifi_connect_result_hint_1));
            String result_wifi = StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_wifi_connect_result_wifi)) + ":" + apStepWifiPassName.getText().toString();
            String result_pass = StringResUtils.getLocalizedString(getResources().getString(R.string.ap_step_wifi_connect_result_password)) + ":" + apStepWifiPassPassword.getText().toString();
            // enqueue sends the request asynchronously; the result goes to ConnectWifiCallback,
            // which is given this fragment.
            ApiClient.getApi().getCheckDeviceCall("0VlRPOrEeVm", apStepWifiPassName.getText().toString(), apStepWifiPassPassword.getText().toString()).enqueue(new ConnectWifiCallback(this, result_hint_1, result_wifi, result_pass));
        }
    }

    /**
     * Cancels any pending timeout so that only one ShowConnectResultTask is scheduled, then posts
     * a new one for 2 × 60 × 1000 = 120000 ms, two minutes from now. new Handler() binds to the
     * calling thread's looper, so this must run on a thread that has one, such as the main thread.
     */
    final void startTimeout() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new ShowConnectResultTask(this), 2 * 60 * 1000);
    }

    final void startPolling() {
        logInfo("getcheckdevicecall6");
        // interval(0, 10, SECONDS) ticks at once and then every 10 seconds (0 s, 10 s, 20 s and so
        // on) on RxJava's computation scheduler, so WifiPassCheckPoller is called off the main
        // thread until the subscription is ended.
        pollSubscription = Observable.interval(0, 10, TimeUnit.SECONDS).subscribe(new WifiPassCheckPoller(this));
    }

    final void registerAccount() {
        logInfo("getcheckdevicecall12");
        // Polling stops before the registration request, so no further checks go out once this
        // step begins; the nested tests skip a subscription that has already ended.
        if (pollSubscription != null)
            if (pollSubscription.isUnsubscribed() != true)
                pollSubscription.unsubscribe();
        // The second argument reports the platform and API level, for example "android,30" on an
        // API 30 device.
        ApiClient.getApi().getAutoRegisterAccount("YOUR_APP_KEY", "android," + Build.VERSION.SDK_INT)
                .enqueue(new WifiPassRegisterAccountCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view bindings are released first, and then the timeout and the poller are cancelled
        // so neither runs after the view is gone.
        unbinder.unbind();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

}
