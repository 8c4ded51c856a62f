/*
 * Builds the advanced device settings screen: labels and row visibility come from the current user
 * and device data in UserManager, and each row either opens another fragment or dialog or sends a
 * command through ApiClient. Every server call first shows a loading fragment and closes it in its
 * callbacks. The arm/disarm sound switch is read from the server when the view is built and
 * flipped only after a successful set call. A device password change needs two matching
 * 4-character entries. Its result then arrives as a DeviceResultEvent on EventBus, matched by
 * messageId, with a 20-second timer that stops the wait. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroyView.
 */
package com.syvazo.module.settting.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.GetPlaySoundSettingResult;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.TimePickerEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.add.ui.APStepFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.AppUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvancedSettingFragment extends BaseFragment {
    /**
     * The views below are injected by ButterKnife.bind in onCreateView and released by
     * unbinder.unbind in onDestroyView, so they can only be used between those two calls; after
     * unbinding the fields are null, which is why the sound-switch callbacks check for null.
     */
    @BindView(R.id.device_management_timezone_setting)
    LocalTextView deviceManagementTimezoneSetting;
    @BindView(R.id.device_management_timezone_setting_nor)
    ImageView deviceManagementTimezoneSettingNor;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.advanced_setting_label)
    LocalTextView advancedSettingLabel;
    @BindView(R.id.advanced_setting_entry_delay)
    LocalTextView advancedSettingEntryDelay;
    @BindView(R.id.advanced_setting_exit_delay)
    LocalTextView advancedSettingExitDelay;
    @BindView(R.id.advanced_setting_sos_time)
    LocalTextView advancedSettingSosTime;
    @BindView(R.id.advanced_setting_sos_setting)
    LocalTextView advancedSettingSosSetting;
    @BindView(R.id.advanced_setting_change_network)
    LocalTextView advancedSettingChangeNetwork;
    @BindView(R.id.advanced_setting_change_password)
    LocalTextView advancedSettingChangePassword;
    @BindView(R.id.advanced_setting_reset)
    LocalTextView advancedSettingReset;
    @BindView(R.id.advanced_setting_version)
    LocalTextView advancedSettingVersion;
    @BindView(R.id.advanced_setting_net)
    LocalTextView advancedSettingNet;
    @BindView(R.id.advanced_setting_language)
    LocalTextView advancedSettingLanguage;
    @BindView(R.id.advanced_setting_deviceid_label)
    LocalTextView advancedSettingDeviceidLabel;
    @BindView(R.id.advanced_setting_net_name)
    TextView advancedSettingNetName;
    @BindView(R.id.advanced_setting_deviceid)
    TextView advancedSettingDeviceid;
    @BindView(R.id.advanced_setting_net_line)
    View advancedSettingNetLine;
    @BindView(R.id.advanced_setting_version_number)
    TextView advancedSettingVersionNumber;
    @BindView(R.id.line_device_arm_disarm_sound)
    View lineDeviceArmDisarmSound;
    @BindView(R.id.tv_device_arm_disarm_sound)
    LocalTextView tvDeviceArmDisarmSound;
    @BindView(R.id.switch_device_arm_disarm_sound)
    IOSSwitch switchDeviceArmDisarmSound;


    @BindView(R.id.rl_device_arm_disarm_sound)
    LinearLayout rlDeviceArmDisarmSound;

    /**
     * Pending requests that fetch picker data; onDestroyView cancels sirenTimeCall when one has
     * been made.
     */
    private Call<TimePickerEntry> exitDelayCall;
    private Call<TimePickerEntry> sirenTimeCall;

    private Unbinder unbinder;
    /**
     * Id of the pending SET_PASSWORD request; onEventMainThread reacts only to an event with this
     * exact id, and the 20-second timer in changeDevicePassword sets it back to null.
     */
    public String messageId;

    public static AdvancedSettingFragment newInstance() {
        AdvancedSettingFragment f = new AdvancedSettingFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.advanced_setting_layout, container,
                false);
        // Binding must happen before initData, because initData writes into the bound views and
        // starts loadPlaySoundSetting, whose callback also uses a bound view.
        unbinder = ButterKnife.bind(this, v);

        initData();
        EventBus.getDefault().register(this);
        return v;
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @Override
    public void initData() {
        super.initData();

        // Each label gets its text through setLocalText, passing the string resource value.
        commonBarTitle
                .setLocalText(getResources().getString(R.string.device_management_advanced_label));

        advancedSettingLabel
                .setLocalText(getResources().getString(R.string.advanced_setting_label));
        advancedSettingEntryDelay
                .setLocalText(getResources().getString(R.string.advanced_setting_entry_delay));
        advancedSettingExitDelay
                .setLocalText(getResources().getString(R.string.advanced_setting_exit_delay));
        advancedSettingSosTime
                .setLocalText(getResources().getString(R.string.advanced_setting_sos_time));
        tvDeviceArmDisarmSound
                .setLocalText(getResources().getString(R.string.advanced_setting_device_sound));
        advancedSettingSosSetting
                .setLocalText(getResources().getString(R.string.advanced_setting_sos_setting));
        advancedSettingChangeNetwork
                .setLocalText(getResources().getString(R.string.advanced_setting_change_network));
        advancedSettingChangePassword
                .setLocalText(getResources().getString(R.string.advanced_setting_change_password));
        advancedSettingReset
                .setLocalText(getResources().getString(R.string.advanced_setting_reset));
        advancedSettingVersion.setLocalText(getResources().getString(R.string.advanced_setting_version));
        advancedSettingNet.setLocalText(getResources().getString(R.string.advanced_setting_current_net));
        advancedSettingDeviceidLabel.setLocalText(getResources().getString(R.string.advanced_setting_deviceid));

        advancedSettingDeviceid.setText(UserManager.getInstance().getCurrentDeviceId());

        // The current-network rows are always hidden on this screen.
        advancedSettingNet.setVisibility(View.GONE);
        advancedSettingNetName.setVisibility(View.GONE);
        advancedSettingNetLine.setVisibility(View.GONE);

        // The version text is filled first; the timezone row then starts hidden and is shown only
        // when checkShowPlugin accepts the hardware part before the first "/", for example "2.1.2"
        // from "2.1.2/1.0".
        changeVersonNumber();
        deviceManagementTimezoneSettingNor.setVisibility(View.GONE);
        deviceManagementTimezoneSetting.setVisibility(View.GONE);
        if (UserManager.getInstance().getMultiDataEntry() != null) {
            String[] ver = UserManager.getInstance().getMultiDataEntry()
                    .getResult().getAdvanced_setting()
                    .getCurrenthardwareversion().split("/");
            if (ver.length >= 0) {
                if (UserManager.getInstance().checkShowPlugin(ver[0])) {
                    deviceManagementTimezoneSetting.setLocalText(getResources()
                            .getString(R.string.timezone_setting_title));
                    deviceManagementTimezoneSettingNor.setVisibility(View.VISIBLE);
                    deviceManagementTimezoneSetting.setVisibility(View.VISIBLE);
                }
            }
        }

        // When the arm/disarm sound option is turned off for this user, its label, row and divider
        // are hidden, but the touch listener and loadPlaySoundSetting below are still set up.
        if(!UserManager.getInstance().isShowDeviceArmHomeArmSound()){
            tvDeviceArmDisarmSound.setVisibility(View.GONE);
            rlDeviceArmDisarmSound.setVisibility(View.GONE);
            lineDeviceArmDisarmSound.setVisibility(View.GONE);
        }
        // The switch state is only changed after the server confirms the new setting
        switchDeviceArmDisarmSound.setOnTouchListener(new View.OnTouchListener() {
            // flag is reset to 0 on every ACTION_DOWN and checked on ACTION_UP, so each press and
            // release runs togglePlaySoundSetting once.
            int flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int ea = event.getAction();
                switch (ea) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning true for DOWN is what lets this listener receive the matching
                        // UP. Consuming UP as well keeps the switch from toggling itself, so its
                        // state changes only in the server callback. Other actions return false
                        // and go to the switch's own handling.
                        flag = 0;
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (flag == 0) {
                            togglePlaySoundSetting();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        loadPlaySoundSetting();
    }

    /**
     * Reads the sound setting for the current device id and sets the switch from body().isOn(). On
     * failure the loading fragment closes with no toast, and the switch keeps whatever state it
     * already had.
     */
    private void loadPlaySoundSetting() {
        showLoadingFragment(0, "");
        ApiClient.getApi().getPlaySoundSetting(UserManager.getInstance().getCurrentDeviceId()).enqueue(new Callback<GetPlaySoundSettingResult>() {
            @Override
            public void onResponse(Call<GetPlaySoundSettingResult> call, Response<GetPlaySoundSettingResult> response) {
                // response and the view are both checked because the reply can arrive after
                // onDestroyView has unbound the switch.
                if(response != null && response.body() != null && switchDeviceArmDisarmSound != null){
                    switchDeviceArmDisarmSound.setOn(response.body().isOn());
                }
                closeLoadingFragment();
            }

            @Override
            public void onFailure(Call<GetPlaySoundSettingResult> call, Throwable t) {
                closeLoadingFragment();
            }
        });
    }

    /**
     * Sends the opposite of the switch's current state; for example, with the switch off the
     * request carries true, and on success setOn(true) runs. This requires the user and
     * getMultiDataEntry() to be loaded, because uid and devicetoken are read from them without
     * checks.
     */
    private void togglePlaySoundSetting(){
        showLoadingFragment(0, "");
        String uid = UserManager.getInstance().getUser().getResult().getUid();
        // This messageId is a local variable and leaves the field alone, so onEventMainThread
        // never matches a reply to this call.
        String messageId = MessageUtils.getMessageId();
        String devicetoken = UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken();

        ApiClient.getApi().setPlaySoundSettingCmd(uid,messageId,devicetoken,!switchDeviceArmDisarmSound.isOn()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful means an HTTP 2xx status; the body is not read. The switch is
                // flipped from its state at reply time, not from the value that was sent.
                if(response != null && response.isSuccessful() && switchDeviceArmDisarmSound != null){
                    switchDeviceArmDisarmSound.setOn(!switchDeviceArmDisarmSound.isOn());
                }
                closeLoadingFragment();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                closeLoadingFragment();
                // Only a failed call shows an error toast; a non-2xx reply just closes the loading
                // fragment and leaves the switch unchanged.
                showErrorToast();
            }
        });
    }

    // Shows the hardware version in "x/y" form, adjusting the leading digits for display
    public void changeVersonNumber() {

        if (UserManager.getInstance().getMultiDataEntry() != null) {
            if (UserManager.getInstance().getMultiDataEntry().getResult() != null && UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting() != null) {
                String ver = UserManager.getInstance().getMultiDataEntry()
                        .getResult().getAdvanced_setting().getCurrenthardwareversion();
                String[] version = ver.split("/");

                if (version[0].startsWith("3")) {
                    // Because the part starts with "3", replaceFirst changes only that leading
                    // character; "3.0" becomes "2.0". The same reasoning holds for "2" to "1" in
                    // the second part below.
                    version[0] = version[0].replaceFirst("3", "2");
                }

                if (version[0].split("\\.").length > 2) {
                    // Three or more dot-separated parts are cut to the first three parts, as
                    // in "2.1.2".
                    String[] parts = version[0].split("\\.");
                    version[0] = parts[0] + "." + parts[1] + "." + parts[2];
                }

                if (version[1].startsWith("2")) {
                    version[1] = version[1].replaceFirst("2", "1");
                }

                advancedSettingVersionNumber.setText(version[0] + "/" + version[1]);
            }
        }
    }

    @OnClick({R.id.advanced_setting_sos_setting, R.id.advanced_setting_sos_setting_btn})
    public void toSOSSetting() {

        // The SOS label and its button both open SosSettingFragment through the delegate activity.
        getDelegateActivity().addCommonFragment(SosSettingFragment.newInstance());
    }

    @OnClick({R.id.device_management_timezone_setting, R.id.device_management_timezone_setting_nor})
    public void toSetTimeZone() {
        // This row is opened through getMainActivity rather than the delegate activity used by the
        // other rows.
        getMainActivity().addCommonFragment(TimeZoneFragment.newInstance(true));

    }

    @OnClick({R.id.advanced_setting_reset_btn, R.id.advanced_setting_reset})
    public void toResetDevice() {
        // Both reset rows open ResetPasswordFragment.
        getDelegateActivity().addCommonFragment(ResetPasswordFragment.newInstance());

    }

    @OnClick({R.id.advanced_setting_entry_delay, R.id.advanced_setting_entry_delay_btn})
    public void toEntryDelay() {
        // Both entry-delay rows open DefineHomeArmFragment with true.
        getDelegateActivity().addCommonFragment(DefineHomeArmFragment.newInstance(true));

    }

    @OnClick({R.id.advanced_setting_change_network, R.id.advanced_setting_change_network_btn})
    public void toChangeNetwork() {
        // There are three steps in order: without coarse location permission, only the permission
        // request runs; with permission but GPS off, the location settings screen opens with
        // request code 0; only when both are in place does APStepFragment(3) open. Passing an
        // earlier step does not go on to the next one in the same tap.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermisiions();
        } else {
            if (!AppUtils.isOpenGPS(getContext())) {
                toOpenGPS(0);
            } else {
                getDelegateActivity().addCommonFragment(APStepFragment.newInstance(3));
            }
        }

    }

    /**
     * Opens the system location settings so GPS can be switched on; requestCode comes back in
     * onActivityResult.
     */
    void toOpenGPS(int requestCode) {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    @OnClick({R.id.advanced_setting_exit_delay, R.id.advanced_setting_exit_delay_btn})
    public void toExitDelay() {

        // The current exit delay is fetched first so the picker can open with the device's present
        // value and sound flag.
        showLoadingFragment(0, getResources()
                .getString(R.string.loading));

        exitDelayCall = ApiClient.getApi().getDelayTimeCall(
                UserManager.getInstance().getCurrentDeviceId());

        exitDelayCall.enqueue(new Callback<TimePickerEntry>() {

            @Override
            public void onResponse(Call<TimePickerEntry> call,
                                   Response<TimePickerEntry> response) {
                TimePickerEntry ent = response.body();
                // The loading fragment closes before the isAdded check, so it is dismissed even
                // when the reply comes after the fragment has been detached and no picker opens.
                closeLoadingFragment();
                if (ent != null && isAdded()) {
                    showExitDelayPicker(ent);
                }
            }

            @Override
            public void onFailure(Call<TimePickerEntry> call,
                                  Throwable error) {
                closeLoadingFragment();
                // This handler does not clear exitDelayCall, and onDestroyView does not cancel it.
                showErrorToast();
            }

        });

    }

    @OnClick({R.id.advanced_setting_change_password_btn, R.id.advanced_setting_change_password})
    public void toChangeDevicePassword() {
        // With setAutoDismiss(false) the dialog stays open on OK until the code dismisses it. Only
        // non-empty input of exactly 4 characters moves on to the confirm dialog; any other input
        // leaves the dialog open with no message. Cancel does nothing here.
        PasswordInputDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.Next))
                .setCancel(getResources().getString(R.string.Cancel))
                .setContent(getResources().getString(R.string.password_dialog_title_2)).setAutoDismiss(false)
                .setOKListener(new PasswordDialogListener() {
                    @Override
                    public void onOkClick(PasswordInputDialog dialog, String data) {
                        if (!TextUtils.isEmpty(data)) {
                            if (data.length() == 4) {
                                dialog.dismiss();
                                showConfirmPasswordDialog(data);
                            }
                        }

                    }

                    @Override
                    public void onCancel(PasswordInputDialog dialog) {

                    }
                })
                .preBuilder()
                .show();
    }

    /**
     * Second entry of the new password. Once 4 characters are entered the dialog closes whether or
     * not they match; a mismatch shows a toast and the user must start again from
     * toChangeDevicePassword.
     */
    void showConfirmPasswordDialog(final String pwd) {
        PasswordInputDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.Confirm))
                .setCancel(getResources().getString(R.string.Cancel))
                .setContent(getResources().getString(R.string.re_password_dialog_title)).setAutoDismiss(false)
                .setOKListener(new PasswordDialogListener() {
                    @Override
                    public void onOkClick(PasswordInputDialog dialog, String data) {
                        if (!TextUtils.isEmpty(data)) {
                            if (data.length() == 4) {
                                dialog.dismiss();
                                if (isPasswordMatch(pwd, data)) {
                                    changeDevicePassword(data);
                                } else {
                                    showToast(StringResUtils.s(getResources().getString(R.string.password_not_match)));
                                }

                            }
                        }
                    }

                    @Override
                    public void onCancel(PasswordInputDialog dialog) {

                    }
                })
                .preBuilder()
                .show();
    }

    /**
     * Stores a new messageId in the field before the request, so the DeviceResultEvent for this
     * change can be recognised. The loading fragment stays open after the HTTP reply and is closed
     * by that event or by the timer.
     */
    void changeDevicePassword(String s) {
        showLoadingFragment(1);
        messageId = MessageUtils.getMessageId();

        ApiClient.getApi()
                .getChangeDevicePasswordCall(UserManager.getInstance().getUser().getResult().getUid(),
                        messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), s)
                .enqueue(new Callback<StringResponseEntry>() {
                    @Override
                    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                        // The result arrives as a DeviceResultEvent; give up waiting after 20 seconds
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // The isAdded check keeps the delayed task from touching the
                                // fragment after it has been removed.
                                if (isAdded()) {
                                    closeLoadingFragment();
                                    messageId = null;
                                }
                            }
                        }, 20000);
                    }

                    @Override
                    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                        // If the request itself fails, the loading fragment closes at once and
                        // messageId keeps its value until the next change.
                        closeLoadingFragment();
                        showErrorToast();
                    }
                });
    }

    boolean isPasswordMatch(String pwd, String data) {
        // pwd is never null here, because the first dialog only passes non-empty input.
        return pwd.equals(data);
    }

    @OnClick({R.id.advanced_setting_sos_time, R.id.advanced_setting_sos_time_btn})
    public void toTimerPicker() {
        // Fetches the siren time options and the current value from the server, then builds the
        // picker from them.
        showLoadingFragment(0, getResources()
                .getString(R.string.loading));

        sirenTimeCall = ApiClient.getApi().getSirenTimeCall(
                UserManager.getInstance().getCurrentDeviceId());

        sirenTimeCall.enqueue(new Callback<TimePickerEntry>() {

            @Override
            public void onResponse(Call<TimePickerEntry> call,
                                   Response<TimePickerEntry> response) {
                TimePickerEntry ent = response.body();
                // As with the exit delay, the loading fragment closes first and the picker opens
                // only while the fragment is still added.
                closeLoadingFragment();
                if (ent != null && isAdded()) {
                    showSirenTimePicker(ent);
                }
            }

            @Override
            public void onFailure(Call<TimePickerEntry> call,
                                  Throwable error) {
                closeLoadingFragment();
                showErrorToast();
            }
        });
    }

    /**
     * Each option becomes a label: 0 shows the localized "silent" text and any other value shows
     * "<n>min". c is the index of the last option equal to the current time, or 0 if none matches.
     * Example: options [0, 1, 3] with time 3 give ["silent", "1min", "3min"] and c = 2. If the
     * options list is null, no picker opens.
     */
    void showSirenTimePicker(TimePickerEntry ent) {
        ArrayList<String> str = new ArrayList<String>();
        final List<Integer> times = ent.getResult().getOptions();

        int c = 0;
        if (times != null) {
            for (int i = 0; i < times.size(); i++) {
                if (times.get(i) == ent.getResult().getTime()) {
                    c = i;
                }
                if (times.get(i) == 0) {
                    str.add(StringResUtils.s(getResources().getString(
                            R.string.silent)));
                } else {
                    str.add(times.get(i) + "min");
                }

            }
            TimePicker picker = TimePicker.newInstance(
                    StringResUtils.s(getResources().getString(
                            R.string.advanced_setting_sos_time)), str, c);

            picker.setCallBack(new TimePicker.ITimePickerCallBack() {

                @Override
                public void getSelect(String s, int index) {
                    showLoadingFragment(1);
                    ApiClient
                            .getApi()
                            .getChangeSirenTimeCall(
                                    UserManager.getInstance().getUser().getResult().getUid(),
                                    UserManager.getInstance().getMultiDataEntry().getResult()
                                            .getDevicetoken(), MessageUtils.getMessageId(), "SET_SIRENTIME", times.get(index))
                            .enqueue(new Callback<StringResponseEntry>() {
                                @Override
                                public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                                    // A successful reply only closes the loading fragment; unlike
                                    // the exit delay, no success message is shown.
                                    closeLoadingFragment();
                                }

                                @Override
                                public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                                    closeLoadingFragment();
                                    showErrorToast();
                                }
                            });
                }
            });
            getDelegateActivity().addCommonFragment(picker);
        }

    }

    void showExitDelayPicker(TimePickerEntry ent) {

        // The picker opens with the device's current exit delay and exit-delay sound flag from the
        // fetched entry.
        TimePicker2 picker = TimePicker2.newInstance(StringResUtils
                        .s(getResources().getString(R.string.exit_delay_time)),
                ent.getResult().getTime(), ent.getResult().isExitdelaysound());

        picker.setCallBack(new TimePicker2.ITimePickerCallBack() {
            @Override
            public void getSelect(int s, boolean sound) {
                showLoadingFragment(1);
                // The chosen value and sound flag go out together in one SET_EXITDELAY command
                // with a new message id.
                ApiClient
                        .getApi()
                        .getChangeExitDelayTimeCall(
                                UserManager.getInstance().getUser().getResult().getUid(),
                                UserManager.getInstance().getMultiDataEntry().getResult()
                                        .getDevicetoken(), MessageUtils.getMessageId(), "SET_EXITDELAY", s, sound)
                        .enqueue(new Callback<StringResponseEntry>() {
                            @Override
                            public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                                // Only a 2xx reply with status 1 gets here: SignInterceptor and
                                // ResultConverter send any other reply to onFailure (error toast).
                                closeLoadingFragment();
                                showSuccess();
                            }

                            @Override
                            public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                                closeLoadingFragment();
                                showErrorToast();
                            }
                        });
            }
        });
        getDelegateActivity().addCommonFragment(picker);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onCreateView. unbind runs last, so any
        // later callback sees null views.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (sirenTimeCall != null) {
            sirenTimeCall.cancel();
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        if("SET_PASSWORD".equals(event.getCmdType())){
            if(event.getMessageId().equals(messageId)){
                closeLoadingFragment();
                if(event.getStatus() == 1){
                    showSuccess();
                }
            }
        }
    }
}
