/*
 * Shows and edits a siren's settings. A comma-separated string of ten values from the arguments is
 * parsed into three arm-state switches, an alert time, four light modes and two volumes, and these
 * are shown in the bound views. When the stype argument is "21" or "22", the string holds hex
 * bytes: initWithData unpacks them into the same ten fields, and saveSettings packs them back into
 * three hex bytes before sending. Taps on rows open action sheets whose listeners receive this
 * fragment. Saving goes through DeviceSettingPresenter with a fresh message id, and the screen
 * closes when a DeviceResultEvent carrying that id arrives over EventBus.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.codec.CodecUtils;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.mvp.contract.RequestView;
import com.syvazo.mvp.presenter.DeviceSettingPresenter;
import com.syvazo.net.result.Result2;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RequestView so the presenter can drive the loading overlay and the error toast; the
 * successful result is handled through EventBus instead.
 */
public class SirenSettingFragment extends BaseFragment implements RequestView<StringResponseEntry> {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; bound views must not
     * be touched after that.
     */
    private Unbinder unbinder;

    @BindView(R.id.siren_setting_disarm_switch)
    IOSSwitch sirenSettingDisarmSwitch;
    @BindView(R.id.siren_setting_homearm_switch)
    IOSSwitch sirenSettingHomearmSwitch;
    @BindView(R.id.siren_setting_arm_switch)
    IOSSwitch sirenSettingArmSwitch;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.siren_setting_sos_mode_nor)
    ImageView sirenSettingSosModeNor;
    @BindView(R.id.siren_setting_alert_time_current_number)
    LocalTextView sirenSettingAlertTimeCurrentNumber;
    @BindView(R.id.siren_setting_sos_current_mode)
    LocalTextView sirenSettingSosCurrentMode;
    @BindView(R.id.siren_setting_remind_volume_current_number)
    LocalTextView sirenSettingRemindVolumeCurrentNumber;
    @BindView(R.id.siren_setting_remind_volume_nor)
    ImageView sirenSettingRemindVolumeNor;
    @BindView(R.id.siren_setting_alarm_volume_current_number)
    LocalTextView sirenSettingAlarmVolumeCurrentNumber;
    @BindView(R.id.siren_setting_alarm_volume_nor)
    ImageView sirenSettingAlarmVolumeNor;
    @BindView(R.id.siren_setting_disarm_remind)
    LocalTextView sirenSettingDisarmRemind;
    @BindView(R.id.siren_setting_homearm_remind)
    LocalTextView sirenSettingHomearmRemind;
    @BindView(R.id.siren_setting_arm_remind)
    LocalTextView sirenSettingArmRemind;
    @BindView(R.id.siren_setting_disarm_light_mode)
    LocalTextView sirenSettingDisarmLightMode;
    @BindView(R.id.siren_setting_disarm_light_current_mode)
    LocalTextView sirenSettingDisarmLightCurrentMode;
    @BindView(R.id.siren_setting_disarm_light_mode_nor)
    ImageView sirenSettingDisarmLightModeNor;
    @BindView(R.id.siren_setting_homearm_light_mode)
    LocalTextView sirenSettingHomearmLightMode;
    @BindView(R.id.siren_setting_homearm_light_current_mode)
    LocalTextView sirenSettingHomearmLightCurrentMode;
    @BindView(R.id.siren_setting_homearm_light_mode_nor)
    ImageView sirenSettingHomearmLightModeNor;
    @BindView(R.id.siren_setting_arm_light_mode)
    LocalTextView sirenSettingArmLightMode;
    @BindView(R.id.siren_setting_arm_light_current_mode)
    LocalTextView sirenSettingArmLightCurrentMode;
    @BindView(R.id.siren_setting_arm_light_mode_nor)
    ImageView sirenSettingArmLightModeNor;
    @BindView(R.id.siren_setting_sos_mode)
    LocalTextView sirenSettingSosMode;
    @BindView(R.id.siren_setting_remind_volume)
    LocalTextView sirenSettingRemindVolume;
    @BindView(R.id.siren_setting_alarm_volume_mode)
    LocalTextView sirenSettingAlarmVolumeMode;
    @BindView(R.id.siren_setting_alert_time_nor)
    ImageView sirenSettingAlertTimeNor;
    @BindView(R.id.siren_setting_alert_time)
    LocalTextView sirenSettingAlertTime;
    /**
     * Holds the light-mode rows; initWithData shows or hides it depending on the ISASK path.
     */
    @BindView(R.id.siren_setting_light_layout)
    LinearLayout sirenSettingLightLayout;

    /**
     * The raw settings string from the "data" argument; initWithData replaces it with the decoded
     * ten-field form when stype is "21" or "22".
     */
    private String mData;

    /**
     * String copies of the parsed switch flags ("1" means on); saveSettings reads the switches'
     * isOn() rather than these.
     */
    private String disarmSwitchState;

    private String homeArmSwitchState;

    private String armSwitchState;

    /**
     * Volume strings use the values "0", "1", "5" and "10", which volumeLabel turns into mute,
     * low, middle and high.
     */
    String remindVolume;

    String alarmVolume;

    /**
     * Light mode codes: "0" is shown as off, "1" as always, and anything else as flash.
     */
    String disarmLightMode;

    String homeArmLightMode;

    String armLightMode;

    /**
     * Alert time as shown and sent; the picker offers "1" to "5".
     */
    String alertTime;

    String sosMode;

    /**
     * Id of the last save request, regenerated on each save; onEventMainThread only reacts to
     * events carrying this id.
     */
    String messageid;

    /**
     * Builds the ASK variant: ISASK is true, and stype and ISCANSETLIGHT decide the encoding and
     * whether the light rows are visible.
     */
    public static SirenSettingFragment newInstance(String data, String pluginId, String stype, boolean isCanSetLight) {

        Bundle args = new Bundle();
        // With null data nothing is stored, so later reads get the Bundle defaults: false for the
        // flags, null for the strings, and the default settings string in initWithData.
        if (data != null) {
            args.putSerializable("data", data);
            args.putString("pluginid", pluginId);
            args.putString("stype", stype);
            args.putBoolean("ISCANSETLIGHT", isCanSetLight);
            args.putBoolean("ISASK", true);
        }

        SirenSettingFragment fragment = new SirenSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the non-ASK variant: ISASK is false, so light-row visibility is derived from the
     * plugin id, and saving uses toSetSirenSetting without a stype.
     */
    public static SirenSettingFragment newInstance(String data, String pluginId) {

        Bundle args = new Bundle();
        if (data != null) {
            args.putSerializable("data", data);
            args.putString("pluginid", pluginId);
            args.putBoolean("ISASK", false);
        }

        SirenSettingFragment fragment = new SirenSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private DeviceSettingPresenter presenter;

    /**
     * Android recreates fragments through a public no-argument constructor, so state travels only
     * in the arguments Bundle.
     */
    public SirenSettingFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.siren_setting_layout, container, false);
        // Views must be bound before initData and initWithData write to them, and initData must
        // run first because it loads mData from the arguments.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initWithData();
        presenter = new DeviceSettingPresenter(this);
        // Registered here and unregistered in onDestroyView, so save results are only received
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.siren_setting));
        mData = (String) getArguments().getSerializable("data");
        sirenSettingDisarmRemind.setLocalText(getResources().getString(R.string.siren_disarm));
        sirenSettingHomearmRemind.setLocalText(getResources().getString(R.string.siren_homearm));
        sirenSettingArmRemind.setLocalText(getResources().getString(R.string.siren_arm));
        sirenSettingDisarmLightMode.setLocalText(getResources().getString(R.string.siren_disarm_light_mode));
        sirenSettingHomearmLightMode.setLocalText(getResources().getString(R.string.siren_homearm_light_mode));
        sirenSettingArmLightMode.setLocalText(getResources().getString(R.string.siren_arm_light_mode));
        sirenSettingSosMode.setLocalText(getResources().getString(R.string.siren_sos));
        sirenSettingRemindVolume.setLocalText(getResources().getString(R.string.siren_remind_volume));
        sirenSettingAlarmVolumeMode.setLocalText(getResources().getString(R.string.siren_setting_alarm_volume));
        sirenSettingAlertTime.setLocalText(getResources().getString(R.string.siren_alert_time));
    }

    // Body run by SirenSettingFragmentInvoker: proceeds into initWithData, which applies the siren state.
    static final void applySirenState(SirenSettingFragment fragment, org.aspectj.lang.JoinPoint joinPoint) {
        fragment.initWithData();
    }

    private void initWithData() {
        // Default settings when none were passed: all three switches off, alert time 1, light
        // modes 0/2/1/1 and both volumes "10".
        if (mData == null) {
            mData = "0,0,0,1,0,2,1,1,10,10";
        }
        if ("21".equals(getArguments().getString("stype")) || "22".equals(getArguments().getString("stype"))) {
            // Unpack the hex bytes into the comma-separated setting values
            logInfo("mdata:" + mData);
            String[] array = mData.split(",");
            // The first hex byte is expanded to binary and left-padded to eight bits, for example
            // "83" gives 10000011.
            String data1 = Integer.toBinaryString(Integer.valueOf(array[0], 16));
            if (data1.length() < 8) {
                int condition = data1.length();
                for (int i = 0; i < 8 - condition; i++) {
                    data1 = "0" + data1;
                }
            }

            // Bits 0, 1 and 2 become the three switch flags, and bits 3 to 7 become the alert
            // time; "10000011" gives "1,0,0,3,".
            String info1 = Integer.valueOf(data1.substring(0, 1), 2).toString() + ",";
            info1 += Integer.valueOf(data1.substring(1, 2), 2).toString() + ",";
            info1 += Integer.valueOf(data1.substring(2, 3), 2).toString() + ",";
            info1 += Integer.valueOf(data1.substring(3, 8), 2).toString() + ",";
            int k = array.length;
            // Each following byte is split into four 2-bit codes. For example, "16" (00010110)
            // gives 0,1,1,2 for the light modes, and "f0" (11110000) gives 3,3,0,0, whose first
            // two are volume codes.
            for (int i = 1; i < k; i++) {
                String data2 = Integer.toBinaryString(Integer.valueOf(array[i], 16));
                if (data2.length() < 8) {
                    int condition = data2.length();
                    for (int j = 0; j < 8 - condition; j++) {
                        data2 = "0" + data2;
                    }
                }
                for (int j = 0; j < data2.length(); j += 2) {
                    String info2 = Integer.valueOf(data2.substring(j, j + 2), 2).toString() + ",";
                    info1 += info2;
                }
            }

            // This fixed-width cut keeps ten one-character values (nineteen characters), so it
            // relies on the alert time being a single digit and on at least three bytes being
            // present.
            String info = info1.substring(0, 19);
            String[] infoarray = info.split(",");
            // The first fifteen characters hold the first eight values; the two volume codes are
            // then mapped to values, so codes 3,3 give "10,10". With the bytes above, the result
            // is "1,0,0,3,0,1,1,2,10,10".
            info = info.substring(0, 15) + ",";
            info += volumeCodeToValue(Integer.parseInt(infoarray[8])) + ",";
            info += volumeCodeToValue(Integer.parseInt(infoarray[9]));
            mData = info;
            logInfo(mData);

        }

        // Field order: disarm, home-arm and arm switches, alert time, disarm light, SOS mode,
        // home-arm light, arm light, remind volume, alarm volume; saveSettings writes the same
        // order.
        String[] array = mData.split(",");
        sirenSettingDisarmSwitch.setOn("1".equals(array[0]));
        disarmSwitchState = array[0];
        sirenSettingHomearmSwitch.setOn("1".equals(array[1]));
        homeArmSwitchState = array[1];
        sirenSettingArmSwitch.setOn("1".equals(array[2]));
        armSwitchState = array[2];
        sirenSettingAlertTimeCurrentNumber.setLocalText(array[3]);
        alertTime = array[3];
        sirenSettingDisarmLightCurrentMode.setLocalText(lightModeLabel(array[4]));
        disarmLightMode = array[4];
        sirenSettingSosCurrentMode.setLocalText(lightModeLabel(array[5]));
        sosMode = array[5];
        sirenSettingHomearmLightCurrentMode.setLocalText(lightModeLabel(array[6]));
        homeArmLightMode = array[6];
        sirenSettingArmLightCurrentMode.setLocalText(lightModeLabel(array[7]));
        armLightMode = array[7];
        sirenSettingRemindVolumeCurrentNumber.setLocalText(volumeLabel(array[8]));
        remindVolume = array[8];
        sirenSettingAlarmVolumeCurrentNumber.setLocalText(volumeLabel(array[9]));
        alarmVolume = array[9];

        // On the ASK path, the ISCANSETLIGHT argument alone decides whether the light rows are
        // shown.
        if(getArguments().getBoolean("ISASK"))
        {
            if(getArguments().getBoolean("ISCANSETLIGHT"))
            {
                sirenSettingLightLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                sirenSettingLightLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            String pluginid = getArguments().getString("pluginid");
            // Otherwise, the plugin id is converted to hex and the two characters at offsets 11
            // and 12 are compared with "02"; this needs a hex string of at least thirteen
            // characters.
            String pluginidHex = CodecUtils.str64ToHexStr(pluginid);
            pluginidHex = pluginidHex.substring(11,13);
            if(pluginidHex.equals("02"))
            {
                sirenSettingLightLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                sirenSettingLightLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Maps a 2-bit volume code to its value: 0→"0", 1→"1", 2→"5", and 3 or any other code→"10".
     */
    private String volumeCodeToValue(int code) {
        if (code == 0) {
            return "0";
        } else if (code == 1) {
            return "1";
        } else if (code == 2) {
            return "5";
        } else if (code == 3) {
            return "10";
        }
        return "10";
    }

    /**
     * Reverse of volumeCodeToValue for packing: "0", "1", "5" and "10" give 0 to 3, and any other
     * string gives 0.
     */
    private int volumeValueToIndex(String value) {
        if ("0".equals(value)) {
            return 0;
        }
        if ("1".equals(value)) {
            return 1;
        }
        if ("5".equals(value)) {
            return 2;
        }
        if ("10".equals(value)) {
            return 3;
        }
        return 0;
    }


    /**
     * Returns an empty string for any value other than the four known volumes, which leaves the
     * label blank.
     */
    String volumeLabel(String volume) {
        String volumeValue = "";
        if ("0".equals(volume)) {
            volumeValue = getDelegateActivity().getString(R.string.siren_mute);
        }
        if ("1".equals(volume)) {
            volumeValue = getDelegateActivity().getString(R.string.siren_low);
        }
        if ("5".equals(volume)) {
            volumeValue = getDelegateActivity().getString(R.string.siren_middle);
        }
        if ("10".equals(volume)) {
            volumeValue = getDelegateActivity().getString(R.string.siren_high);
        }
        return volumeValue;
    }

    /**
     * SOS mode also uses this mapping, so an SOS value of "2" is shown as flash.
     */
    String lightModeLabel(String mode) {
        String modevalue = "";
        if ("0".equals(mode)) {
            modevalue = getResources().getString(R.string.off);
        } else if ("1".equals(mode)) {
            modevalue = getResources().getString(R.string.always);
        } else {
            modevalue = getResources().getString(R.string.flash);
        }
        return modevalue;

    }

    @OnClick({R.id.siren_setting_homearm_light_mode, R.id.siren_setting_homearm_light_mode_nor, R.id.siren_setting_homearm_light_current_mode})
    public void toHomeArmLightMode() {
        // The listener is given this fragment so it can act on it when an option is picked; the
        // chosen option is handled there.
        showLightModeMenu(new HomeArmLightModeListener(SirenSettingFragment.this));
    }

    @OnClick({R.id.siren_setting_arm_light_mode, R.id.siren_setting_arm_light_current_mode, R.id.siren_setting_arm_light_mode_nor})
    public void toArmLightMode() {
        showLightModeMenu(new ArmLightModeListener(SirenSettingFragment.this));
    }

    @OnClick({R.id.siren_setting_disarm_light_mode, R.id.siren_setting_disarm_light_current_mode, R.id.siren_setting_disarm_light_mode_nor})
    public void toDisArmLightMode() {
        showLightModeMenu(new DisarmLightModeListener(SirenSettingFragment.this));
    }

    @OnClick({R.id.siren_setting_sos_mode, R.id.siren_setting_sos_current_mode, R.id.siren_setting_sos_mode_nor})
    public void toSOSLightMode() {
        // SOS offers only off and flash, unlike the three-option light menu.
        showSosLightMenu(new SosModeListener(SirenSettingFragment.this));
    }

    private void showSosLightMenu(final ActionSheetListener listener) {
        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles(
                        StringResUtils.getLocalizedString(getResources().getString(R.string.off)),
                        StringResUtils.getLocalizedString(getResources().getString(R.string.flash))
                ).setCancelableOnTouchOutside(true).setListener(listener).show();
    }

    /**
     * Options are listed in the order of the codes lightModeLabel reads: 0 off, 1 always, then
     * flash.
     */
    private void showLightModeMenu(final ActionSheetListener listener) {
        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles(
                        StringResUtils.getLocalizedString(getResources().getString(R.string.off)),
                        StringResUtils.getLocalizedString(getResources().getString(R.string.always)),
                        StringResUtils.getLocalizedString(getResources().getString(R.string.flash))
                ).setCancelableOnTouchOutside(true).setListener(listener).show();
    }

    @OnClick({R.id.siren_setting_alert_time, R.id.siren_setting_alert_time_nor, R.id.siren_setting_alert_time_current_number})
    public void toSelectAlertTime() {
        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles("1", "2", "3", "4", "5")
                .setCancelableOnTouchOutside(true).setListener(new AlertTimeListener(SirenSettingFragment.this)).show();
    }

    @OnClick({R.id.siren_setting_remind_volume, R.id.siren_setting_remind_volume_nor, R.id.siren_setting_remind_volume_current_number})
    public void toRemindVol() {
        showVolumeMenu(new RemindVolumeListener(SirenSettingFragment.this));
    }

    @OnClick({R.id.siren_setting_alarm_volume_mode, R.id.siren_setting_alarm_volume_nor, R.id.siren_setting_alarm_volume_current_number})
    public void toAlarmVol() {
        showVolumeMenu(new AlarmVolumeListener(SirenSettingFragment.this));
    }

    /**
     * Options follow volumeValueToIndex order: mute, low, middle, high at indexes 0 to 3.
     */
    private void showVolumeMenu(final ActionSheetListener listener) {

        String[] tmp = {StringResUtils.getLocalizedString(getResources().getString(R.string.siren_mute)),
                StringResUtils.getLocalizedString(getResources().getString(R.string.siren_low)),
                StringResUtils.getLocalizedString(getResources().getString(R.string.siren_middle)),
                StringResUtils.getLocalizedString(getResources().getString(R.string.siren_high))};

        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles(tmp)
                .setCancelableOnTouchOutside(true).setListener(listener).show();
    }

    @OnClick(R.id.common_bar_confirm)
    public void toSave() {

        // If any switch is on, or any of the three arm-state light modes is not "0", a dialog is
        // shown and this method returns without calling saveSettings; SOS mode is not part of this
        // check.
        if (sirenSettingDisarmSwitch.isOn() || sirenSettingHomearmSwitch.isOn() || sirenSettingArmSwitch.isOn() || !disarmLightMode.equals("0") || !armLightMode.equals("0") || !homeArmLightMode.equals("0")) {
            CustomAlertDialog.createBuilder(getMainActivity())
                    .setContent(getResources().getString(R.string.siren_content))
                    .setOk(getResources().getString(R.string.know_it))
                    .setOKListener(new SirenSettingOkClickListener(SirenSettingFragment.this))
                    .setCancel(getResources().getString(R.string.reset_siren))
                    .preBuilder().show();
            return;
        }
        // With everything off, the settings are saved directly without the dialog.
        saveSettings();
    }


    void saveSettings() {
        // A new id per save lets onEventMainThread match the device's reply to this exact request.
        messageid = MessageUtils.getMessageId();
        // Builds the same ten-field, comma-separated string that initWithData parses, with
        // switches written as "1" or "0".
        StringBuilder builder = new StringBuilder();
        if (sirenSettingDisarmSwitch.isOn()) {
            builder.append("1").append(",");
        } else {
            builder.append("0").append(",");
        }
        if (sirenSettingHomearmSwitch.isOn()) {
            builder.append("1").append(",");
        } else {
            builder.append("0").append(",");
        }
        if (sirenSettingArmSwitch.isOn()) {
            builder.append("1").append(",");
        } else {
            builder.append("0").append(",");
        }
        builder.append(alertTime).append(",");
        builder.append(disarmLightMode).append(",");
        builder.append(sosMode).append(",");
        builder.append(homeArmLightMode).append(",");
        builder.append(armLightMode).append(",");
        builder.append(remindVolume).append(",");
        builder.append(alarmVolume);

        if(getArguments().getBoolean("ISASK"))
        {
            if ("21".equals(getArguments().getString("stype")) || "22".equals(getArguments().getString("stype"))) {
                // Pack the settings into three hex bytes
                String tdata = builder.toString();
                String[] array = tdata.split(",");
                // Alert time becomes a 5-bit field, left-padded; for example, 3 gives 00011.
                String hex1 = Integer.toBinaryString(Integer.parseInt(array[3]));
                if (hex1.length() < 5) {
                    int condition = 5 - hex1.length();
                    for (int i = 0; i < condition; i++) {
                        hex1 = "0" + hex1;
                    }
                }

                // The three switch flags are each "0" or "1", so toBinaryString gives one
                // character each and the result has eight bits. For example, 1,0,0 plus 00011
                // gives 10000011, which is hex "83".
                String hex2 = Integer.toBinaryString(Integer.parseInt(array[0]))
                        + Integer.toBinaryString(Integer.parseInt(array[1]))
                        + Integer.toBinaryString(Integer.parseInt(array[2]))
                        + hex1;
                hex2 = Integer.toHexString(Integer.valueOf(hex2, 2));
                if (hex2.length() < 2) {
                    hex2 = "0" + hex2;
                }
                // The four light-mode strings from ByteUtils.intToByte are joined and read as one
                // binary number, so each must consist of binary digits.
                String hex3 = ByteUtils.intToByte(Integer.parseInt(array[4])) + ByteUtils.intToByte(Integer.parseInt(array[5])) + ByteUtils.intToByte(Integer.parseInt(array[6])) + ByteUtils.intToByte(Integer.parseInt(array[7]));
                hex3 = Integer.toHexString(Integer.valueOf(hex3, 2));
                if (hex3.length() < 2) {
                    hex3 = "0" + hex3;
                }
                // The two volume indexes fill the high bits and "0000" fills the low four bits;
                // mute and high, for example, give their two index fields followed by zeros.
                String hex4 = ByteUtils.intToByte(volumeValueToIndex(array[8])) + ByteUtils.intToByte(volumeValueToIndex(array[9])) + "0000";
                hex4 = Integer.toHexString(Integer.valueOf(hex4, 2));
                if (hex4.length() < 2) {
                    hex4 = "0" + hex4;
                }
                // Sent as three hex bytes, the same layout initWithData decodes.
                tdata = hex2 + "," + hex3 + "," + hex4;
                presenter.toSetASKSirenSetting(UserManager.getInstance().getCurrentDeviceId(), tdata, messageid, getArguments().getString("pluginid"), getArguments().getString("stype"));

            }
            else
            {
                // Other ASK device types receive the plain ten-field string together with their
                // stype.
                presenter.toSetASKSirenSetting(UserManager.getInstance().getCurrentDeviceId(), builder.toString(), messageid, getArguments().getString("pluginid"), getArguments().getString("stype"));
            }
        }
        else {
            // The non-ASK path sends the plain string and no stype.
            presenter.toSetSirenSetting(UserManager.getInstance().getCurrentDeviceId(), builder.toString(), messageid, getArguments().getString("pluginid"));
        }

    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        // This undoes each registration made in onCreateView; the presenter is nulled so later
        // callbacks do not reach it through this fragment.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        presenter.unBind();
        presenter = null;
    }

    /**
     * Runs on the main thread, so it can close the loading overlay and remove the fragment
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        // Both siren command types are accepted, but only a reply whose id equals messageid closes
        // the screen, so replies to other requests are ignored.
        if ((event.getCmdType().equals("SET_WIRELESS_SIREN_ADVANCED_SETTING")|| event.getCmdType().equals("SET_NEWASKSIRENDATA")) && event.getMessageId().equals(messageid)) {
            closeLoadingFragment();
            removeSelf();
        }
    }

    /**
     * Nothing is done here; the screen closes only in onEventMainThread on a matching
     * DeviceResultEvent.
     */
    @Override
    public void onRequestSuccess(StringResponseEntry entry) {

    }

    @Override
    public void showProgress() {
        showLoadingFragment(0, "");
        // The Handler is tied to the calling thread's Looper, and LoadTimeoutRunnable is scheduled
        // to run 20,000 ms (20 seconds) later, independently of whether a reply has arrived.
        new Handler().postDelayed(new LoadTimeoutRunnable(SirenSettingFragment.this), 20000L);
    }

    @Override
    public void hideProgress() {
        closeLoadingFragment();
    }

    /**
     * Any request error only closes the overlay and shows a generic toast; the fragment stays open
     * so the user can retry.
     */
    @Override
    public void showError(Result2 result2) {
        closeLoadingFragment();
        showErrorToast();
    }

}
