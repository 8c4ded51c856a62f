/*
 * Builds the settings screen for one IPC camera held in an IPCData object, which must be supplied
 * through setData before the view is created. On creation it binds the views, registers itself as
 * the camera's IO session listener, sends requests 20743 and 20737, and fills the switches from
 * the cached display parameters and video quality. Replies arrive in receiveIOCtrlData, which
 * parses them into alarmParam and mdparam. Tapping the time zone row sends 28936, and the reply to
 * it closes the screen. onDestroyView undoes the listener registration and the view binding, so
 * both are paired across the view's lifetime.
 */
package com.syvazo.ui;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.IPCData;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Implements ICameraIOSessionCallback so the camera delivers session changes and IO control
 * replies straight to this fragment.
 */
public class IPCXiaoheiSettingFragment extends BaseFragment implements ICameraIOSessionCallback {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.sync_timezone_text)
    LocalTextView syncTimezoneText;
    @BindView(R.id.horizontal_flip_text)
    LocalTextView horizontalFlipText;
    @BindView(R.id.horizontal_flip_btn)
    IOSSwitch horizontalFlipBtn;
    @BindView(R.id.vertical_flipt_text)
    LocalTextView verticalFliptText;
    @BindView(R.id.vertical_flip_btn)
    IOSSwitch verticalFlipBtn;
    @BindView(R.id.ipc_wifi_setting)
    LocalTextView ipcWifiSetting;
    @BindView(R.id.play_record_text)
    LocalTextView playRecordText;
    @BindView(R.id.motion_detect_text)
    LocalTextView motionDetectText;
    @BindView(R.id.motion_detect_btn)
    IOSSwitch motionDetectBtn;
    @BindView(R.id.read_current_text)
    LocalTextView readCurrentText;
    @BindView(R.id.format_text)
    LocalTextView formatText;
    @BindView(R.id.generate_new_text)
    LocalTextView generateNewText;
    @BindView(R.id.video_quality_text)
    LocalTextView videoQualityText;
    @BindView(R.id.video_quality_btn)
    IOSSwitch videoQualityBtn;


    /**
     * Returns a bare instance; callers still have to call setData before the view is created, or
     * initData fails on the null field.
     */
    public static IPCXiaoheiSettingFragment newInstance() {
        return new IPCXiaoheiSettingFragment();
    }


    /**
     * Camera model shared with the caller; every camera call here goes through it, so it must be
     * non-null from onCreateView until onDestroyView.
     */
    IPCData data;

    /**
     * Local copies of the mirror and flip flags, seeded in initData from the display parameters
     * and written back by syncFlipSettings.
     */
    boolean horizontalFlip;
    boolean verticalFlip;
    private Unbinder unbinder;
    /**
     * The Wi-Fi form and its three fields are built once in initWifiView and are not attached to
     * this fragment's layout here.
     */
    private View wifiDialogView;
    private EditText ssidEdit;
    private EditText pwdEdit;
    private EditText pwdAgainEdit;
    private String ssid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.ipc_settting_layout, container, false);
        // Binding must happen before initData, which sets text and listeners on the bound views.
        unbinder = ButterKnife.bind(this, v);
        commonBarTitle.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.ipc_setting_title)));
        initData();
        initWifiView();
        return v;
    }

    @Override
    public void initData() {
        super.initData();
        data.getCamera().registerIOSessionListener(this);

        // Opens the timeout loading overlay; it is closed when the 20743 reply reaches
        // receiveIOCtrlData.
        showTimeOutLoadinFramgmentWithErrorAlert();
        data.getCamera().sendIOCtrl(20743, null);

        // The request names area 1 with every other field zero, and receiveIOCtrlData keeps only a
        // reply for that same area.
        mdparam = new HiChipDefines.HI_P2P_S_MD_PARAM(0, new HiChipDefines.HI_P2P_S_MD_AREA(1, 0,
                0, 0, 0, 0, 0));
        data.getCamera().sendIOCtrl(20737, mdparam.parseContent());


        // Only a value of exactly 1 turns a switch on; 0 or any other value leaves it off.
        horizontalFlip = data.getDisplayParma().u32Mirror == 1;
        verticalFlip = data.getDisplayParma().u32Flip == 1;

        horizontalFlipBtn.setOn(horizontalFlip);
        verticalFlipBtn.setOn(verticalFlip);

        syncTimezoneText.setLocalText("SYNC with phone's timezone");
        horizontalFlipText.setLocalText(StringResUtils.getLocalizedString("Horizontal Flip"));
        // Each switch and tappable row gets its own listener object that is handed this fragment.
        horizontalFlipBtn.setOnSwitchStateChangeListener(new HorizontalFlipListener(this));
        verticalFliptText.setLocalText(StringResUtils.getLocalizedString("Vertical Flip"));
        verticalFlipBtn.setOnSwitchStateChangeListener(new VerticalFlipListener(this));
        ipcWifiSetting.setOnClickListener(new OpenWifiListClickListener(this));
        ipcWifiSetting.setLocalText("Wifi Setting");

        videoQualityText.setLocalText(getResources().getString(R.string.HD));
        // The HD switch shows on only while the camera reports video quality 0.
        videoQualityBtn.setOn(data.getCamera().getVideoQuality() == 0);
        videoQualityBtn.setOnSwitchStateChangeListener(new HDModeSwitchListener(this));

        formatText.setLocalText(StringResUtils.getLocalizedString("Format SD Card"));
        formatText.setOnClickListener(new FormatSdClickListener(this));

        motionDetectText.setLocalText(StringResUtils.getLocalizedString("Motion Detect"));
        motionDetectBtn.setOnSwitchStateChangeListener(new MotionDetectSwitchListener(this));
    }


    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }


    public IPCData getData() {
        return data;
    }

    public void setData(IPCData data) {
        this.data = data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistering from the camera stops receiveIOCtrlData from running after the views it
        // touches are unbound.
        data.getCamera().unregisterIOSessionListener(this);
        unbinder.unbind();

    }


    @OnClick(R.id.sync_timezone_text)
    public void syncTimezone() {
        showTimeOutLoadinFramgmentWithErrorAlert();
        // Uses the phone's default time zone; Calendar.MONTH is zero-based, so in March get(MONTH)
        // returns 2 and 3 is sent.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The local array named data shadows the field, which is why the next line reaches the
        // camera through this.data.
        byte[] data = HiChipDefines.HI_P2P_S_TIME_PARAM.parseContent(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        this.data.getCamera().sendIOCtrl(28936, data);

    }


    @Override
    public void receiveSessionState(HiCamera hiCamera, int state) {

    }

    @Override
    public void receiveIOCtrlData(HiCamera hiCamera, int type, byte[] bytes, int result) {
        // The camera is compared by reference, so replies from any other HiCamera instance are
        // dropped, as are replies with a non-zero result.
        if (hiCamera != this.data.getCamera() || result != 0) {
            return; // 不是当前的不处理,或者信息失败的不处理
        }


        if (type == 28936) {
            // Closing the overlay goes through runOnUiThread so the UI change runs on the main
            // thread whatever thread delivers the reply.
            getActivity().runOnUiThread(new CloseTimeoutRunnable(this));

            // Whichever way the 16729 capability check goes, 37121 is sent with an empty body and
            // the same toast is shown.
            if (!data.getCamera().getCommandFunction(16729)) {
                data.getCamera().sendIOCtrl(37121, new byte[0]);
                getMainActivity().showToast(getResources().getString(R.string.syn_time_zone));
            } else {
                data.getCamera().sendIOCtrl(37121, new byte[0]);
                getMainActivity().showToast(getResources().getString(R.string.syn_time_zone));
            }

            // The fragment removes itself after the time reply, so one tap on the time zone row
            // ends this screen.
            removeSelf();


        } else if (type == 20743) {
            closeTimeOutLoadinFramgmentWithErrorAlert();
            alarmParam = new HiChipDefines.HI_P2P_S_ALARM_PARAM(bytes);
        } else if (type == 20737) {
            HiChipDefines.HI_P2P_S_MD_PARAM md = new HiChipDefines.HI_P2P_S_MD_PARAM(bytes);
            // A reply for any area other than 1 is ignored, so mdparam keeps describing area 1
            // before the motion detect row is refreshed.
            if (md.struArea.u32Area == 1) {
                mdparam = md;
                getActivity().runOnUiThread(new UpdateMotionDetectRunnable(this));
            }
        }

    }


    /**
     * Last parsed alarm and motion detect parameters; mdparam starts as the request built in
     * initData and is replaced by the camera's reply.
     */
    HiChipDefines.HI_P2P_S_ALARM_PARAM alarmParam;
    HiChipDefines.HI_P2P_S_MD_PARAM mdparam;

    /**
     * Writes both local flags into the shared display parameters as 1 or 0 and sends the whole
     * structure with 12550, so both values go out together even when only one switch changed.
     */
    final void syncFlipSettings() {
        if (horizontalFlip) {
            data.getDisplayParma().u32Mirror = 1;
        } else {
            data.getDisplayParma().u32Mirror = 0;
        }

        if (verticalFlip) {
            data.getDisplayParma().u32Flip = 1;
        } else {
            data.getDisplayParma().u32Flip = 0;
        }

        data.getCamera().sendIOCtrl(12550, data.getDisplayParma().parseContent());
    }

    private void initWifiView() {
        WifiManager wifiManager = (WifiManager) getDelegateActivity().getApplicationContext().getSystemService(getDelegateActivity().WIFI_SERVICE);
        WifiInfo con = wifiManager.getConnectionInfo();
        try {
            this.ssid = con.getSSID();
            // Android wraps a readable SSID in double quotes, and removing them leaves the bare
            // name; if the connection info or its SSID is null, the catch sets ssid to null.
            ssid = ssid.replaceAll("\"", "");
        } catch (Exception e) {
            this.ssid = null;
        }
        wifiDialogView = LayoutInflater.from(getDelegateActivity()).inflate(R.layout.set_wifi, null);

        ((LocalTextView) wifiDialogView.findViewById(R.id.ssid_label)).setLocalText("SSID");
        ((LocalTextView) wifiDialogView.findViewById(R.id.pwd_label)).setLocalText("Password");
        ((LocalTextView) wifiDialogView.findViewById(R.id.pwd_again_label)).setLocalText("Password Again");

        ssidEdit = (EditText) wifiDialogView.findViewById(R.id.ssid_value);

        // The SSID field stays empty when no name could be read.
        if (ssid != null) {
            ssidEdit.setText(ssid);
        }

        pwdEdit = (EditText) wifiDialogView.findViewById(R.id.pwd_value);
        // Both password fields mask their input, and focus starts on the first one.
        pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdEdit.requestFocus();

        pwdAgainEdit = (EditText) wifiDialogView.findViewById(R.id.pwd_again_value);
        pwdAgainEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


    }


}
