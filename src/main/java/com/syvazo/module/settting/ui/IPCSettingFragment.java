/*
 * Shows and applies the settings of one IP camera, addressed by the handle mUserid: image flips,
 * motion detection, clock sync, SD card format, record playback, a Wi-Fi settings screen, and
 * showing or generating its QR code. newInstance packs an IPCSettingArgs into the fragment
 * arguments, and onCreateView binds the views and then has initData read those arguments back and
 * wire every control. Changes go to the camera as NativeCaller.SetParam calls, each with a numeric
 * command and a JSON body, and may be reported to the IPCSettingCallback given through
 * setCallBack. onDestroyView drops the callback, recycles the last QR bitmap and restarts the live
 * stream if Play Record stopped it.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crypto.CodecHelper;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.QrCodeUtils;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import hsl.p2pipcam.nativecaller.NativeCaller;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPCSettingFragment extends BaseFragment {
    /**
     * Camera handle passed as the first argument of every NativeCaller call in this class.
     */
    long mUserid;
    /**
     * Only the clock sync and the motion switch check this; the flip, format and record actions
     * run whatever its value.
     */
    boolean connected;
    /**
     * Current flip states, read from the arguments and then kept in step with the two switches;
     * notifyFlipChanged builds the mode from both.
     */
    boolean horizontalFlip;
    boolean verticalFlip;
    boolean recordPlayed;
    /**
     * Not carried in the arguments, so it is only set through setCallBack; onDestroyView sets it
     * back to null.
     */
    IPCSettingCallback callback;
    /**
     * Holds the latest bitmap from Show QR Code so that onDestroyView can recycle it.
     */
    Bitmap qrBitmap = null;
    String devId;
    String pwd;
    String name;
    /**
     * Text that Show QR Code turns into the QR bitmap.
     */
    String readQRcodeImageStr;
    // Without alarm params from the caller, the motion switch sends its values on an empty set,
    // as IPCListFragment keeps an empty set for params that fail to parse.
    JSONObject alarmParamJSONObject = new JSONObject();
    /**
     * Stays null when the "wifi" argument is missing or does not parse, and is handed on unchanged
     * to IPCWifiSetting.
     */
    JSONArray wifiArray;

    /**
     * JSON object text that New QR Code uses as a template, replacing its "key" entry.
     */
    String mKey;

    /**
     * Filled by initWifiViews: the phone's current SSID and a view inflated without a parent, with
     * its three input fields.
     */
    private String ssid;
    private View wifiView;
    private EditText ssidEdit, pwdEdit, pwdAgainEdit;


    /**
     * The fragment must be built here, since initData reads every value back from these arguments
     * and getArguments() would otherwise be null.
     */
    public static IPCSettingFragment newInstance(IPCSettingArgs args) {
        IPCSettingFragment fragment = new IPCSettingFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones initData reads; the connection flag goes in as
        // "isConnect".
        bundle.putLong("userid", args.getUserid());
        bundle.putBoolean("isConnect", args.isConnect());
        bundle.putBoolean("horizontalFlip", args.isHorizontalFlip());
        bundle.putBoolean("verticalFlip", args.isVerticalFlip());
        // Wi-Fi and alarm params are stored only when given, so initData sees null for them and
        // keeps its defaults.
        if (args.getWifi() != null)
            bundle.putString("wifi", args.getWifi().toString());
        if (args.getAlarmParamJSONObject() != null)
            bundle.putString("alarmParam", args.getAlarmParamJSONObject().toString());
        bundle.putString("readQRcodeImageStr", args.getReadQRcodeImageStr());
        bundle.putString("devId", args.getDevID());
        bundle.putString("pwd", args.getPwd());
        bundle.putString("mKey", args.getmKey());
        bundle.putString("name", args.getName());
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.horizontal_flip_text)
    LocalTextView horizontalFlipText;
    @BindView(R.id.horizontal_flip_btn)
    IOSSwitch horizontalFlipBtn;
    @BindView(R.id.vertical_flipt_text)
    LocalTextView verticalFliptText;
    @BindView(R.id.vertical_flip_btn)
    IOSSwitch verticalFlipBtn;
    @BindView(R.id.motion_detect_text)
    LocalTextView motionDetectText;
    @BindView(R.id.motion_detect_btn)
    IOSSwitch motionDetectBtn;
    @BindView(R.id.play_record_text)
    LocalTextView playRecordText;
    @BindView(R.id.sync_timezone_text)
    LocalTextView syncTimezoneText;
    @BindView(R.id.ipc_wifi_setting)
    LocalTextView ipcWifiSetting;
    @BindView(R.id.read_current_text)
    LocalTextView readCurrentText;
    @BindView(R.id.generate_new_text)
    LocalTextView generateNewText;
    @BindView(R.id.format_text)
    LocalTextView formatText;
    private Unbinder unbinder;

    /**
     * The flip and Play Record calls come from the main thread, while onMotionDetectChange is
     * called from a worker thread.
     */
    public interface IPCSettingCallback {
        void onHorizontalFlipChange(boolean isFlip);

        void onVerticalFlipChange(boolean isFlip);

        void onMotionDetectChange(boolean isOn);

        void onPlayRecord();
    }

    /**
     * Closes this fragment with the bar's back button.
     */
    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ipc_settting_layout, container, false);
        // The views must be bound before initData, as it sets switch states and listeners on them.
        unbinder = ButterKnife.bind(this, view);
        commonBarTitle.setText(StringResUtils.s(getResources().getString(R.string.ipc_setting_title)));
        initData();
        initWifiViews();
        return view;
    }

    public void setCallBack(IPCSettingCallback callback) {
        this.callback = callback;
    }

    /**
     * The field is cleared first, so later callback checks find null and skip the call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.callback = null;
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (qrBitmap != null && !qrBitmap.isRecycled())
            qrBitmap.recycle();
        // Play Record stopped the stream, so it is started again here when leaving the settings.
        if (recordPlayed)
            NativeCaller.StartStream(mUserid, 10, 1);
    }

    /**
     * Does nothing while disconnected. The work runs off the main thread because it calls into
     * NativeCaller.
     */
    @OnClick(R.id.sync_timezone_text)
    public void syncTimezone() {
        if (connected) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //Phone's timezone
                    long timeStam1 = System.currentTimeMillis();
                    Date date1 = new Date(timeStam1);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String phoneTime = sdf1.format(date1);
                    //Shanghai's timezone
                    TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    sdf2.setTimeZone(tz);
                    String shanghaiTime = sdf2.format(date1);
                    // df uses the phone zone, so that both strings are parsed back in the same
                    // zone. Otherwise their difference would not be the zone offset.
                    int shanghaiTimezone = tz.getRawOffset();
                    // As a worked case, with the phone at UTC+2 and the clock at 10:00, Shanghai
                    // reads 16:00, so diff is -21,600,000 ms.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //设置时间格式
                    // If parsing fails, diff stays 0 and the sent value is Shanghai's own: (0 +
                    // 28,800,000) / 1000 * -1 = -28800.
                    long diff = 0;
                    try {
                        Date d1 = df.parse(phoneTime);
                        Date d2 = df.parse(shanghaiTime);
                        diff = d1.getTime() - d2.getTime(); //毫秒
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONObject object = null;
                    // Adding Shanghai's raw offset turns diff into the phone's own offset; for
                    // UTC+2 that is -21,600,000 + 28,800,000 = 7,200,000 ms, so 7200 s, sent as
                    // -7200. The sign is the opposite of the usual seconds east of UTC.
                    int timezone = ((int) diff + shanghaiTimezone) / 1000 * -1;
                    try {
                        object = new JSONObject();
                        object.put("ntp_enable", 1);
                        object.put("ntp_svr", "time.windows.com");
                        object.put("timezone", timezone);
                        // Sent as command 8213 with NTP turned on, a fixed server and the offset
                        // in seconds.
                        NativeCaller.SetParam(mUserid, 8213, object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Combines both flags into one mode: 0 for none, 1 for vertical only, 2 for horizontal only, 3
     * for both, so bit 0 is vertical and bit 1 horizontal. It runs on the caller's thread, which
     * is the main thread when a switch calls it.
     */
    void notifyFlipChanged() {
        int mode = 0;
        if (verticalFlip && !horizontalFlip) {
            mode = 1;
        } else if (!verticalFlip && horizontalFlip) {
            mode = 2;
        } else if (verticalFlip && horizontalFlip) {
            mode = 3;
        }
        JSONObject object = null;
        try {
            object = new JSONObject();
            // The body is {"param":5,"value":mode}, sent as command 8230; for both flips on it is
            // {"param":5,"value":3}.
            object.put("param", 5);
            object.put("value", mode);
        } catch (Exception e) {
            object = null;
        }
        if (object != null) {
            NativeCaller.SetParam(mUserid, 8230, object.toString());
        }
        // Both states are reported on each change, even the one that did not move.
        if (callback != null) {
            callback.onHorizontalFlipChange(horizontalFlip);
            callback.onVerticalFlipChange(verticalFlip);
        }
    }

    /**
     * Reads the arguments back into fields, then sets each switch state before attaching its
     * listener, so that restoring a state sends nothing to the camera.
     */
    @Override
    public void initData() {
        super.initData();
        connected = getArguments().getBoolean("isConnect");
        mUserid = getArguments().getLong("userid");
        horizontalFlip = getArguments().getBoolean("horizontalFlip");
        verticalFlip = getArguments().getBoolean("verticalFlip");
        String paramStr = getArguments().getString("alarmParam");
        readQRcodeImageStr = getArguments().getString("readQRcodeImageStr");
        devId = getArguments().getString("devId");
        pwd = getArguments().getString("pwd");
        name = getArguments().getString("name");
        mKey = getArguments().getString("mKey");
        String wifiStr = getArguments().getString("wifi");
        // An empty or missing string leaves wifiArray null; a parse error is only logged.
        if (!TextUtils.isEmpty(wifiStr)) {
            try {
                wifiArray = new JSONArray(wifiStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The parsed object replaces the default even if "motion_armed" is then missing, in which
        // case get throws, the error is logged and the switch keeps its default.
        if (!TextUtils.isEmpty(paramStr)) {
            try {
                alarmParamJSONObject = new JSONObject(paramStr);
                String motion_armed = alarmParamJSONObject.get("motion_armed").toString();
                // Comparing the text form accepts the value stored either as the number 1 or as
                // the string "1"; any other value turns the switch off.
                if (motion_armed.equals("1"))
                    motionDetectBtn.setOn(true);
                else
                    motionDetectBtn.setOn(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        horizontalFlipBtn.setOn(horizontalFlip);
        verticalFlipBtn.setOn(verticalFlip);
        syncTimezoneText.setLocalText("SYNC with phone's timezone");
        horizontalFlipText.setLocalText(StringResUtils.s("Horizontal Flip"));
        // Each switch sets its own flag and then sends the combined mode.
        horizontalFlipBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean on) {
                if (on) {
                    horizontalFlip = true;
                    notifyFlipChanged();
                } else {
                    horizontalFlip = false;
                    notifyFlipChanged();
                }
            }
        });
        verticalFliptText.setLocalText(StringResUtils.s("Vertical Flip"));
        verticalFlipBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean on) {
                if (on) {
                    verticalFlip = true;
                    notifyFlipChanged();
                } else {
                    verticalFlip = false;
                    notifyFlipChanged();
                }
            }
        });
        // Opens the Wi-Fi settings screen with the camera's network list, which may be null, and
        // its handle.
        ipcWifiSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMainActivity().addCommonFragment(IPCWifiSetting.newInstance(wifiArray,mUserid));
            }
        });
        ipcWifiSetting.setLocalText("Wifi Setting");
        formatText.setLocalText(StringResUtils.s("Format SD Card"));

        formatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formatting runs only after the user confirms, and the command is sent on a new
                // thread.
                AlertDialog2.createBuilder(getDelegateActivity())
                        .setContent(StringResUtils.s("Are you sure you want to format SD Card?"))
                        .setOk("Yes")
                        .setCancel("No")
                        .setOKListener(new AlertDialog2.AlertOkListener() {
                            @Override
                            public void onOkClick() {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Command 8228 carries an empty body.
                                        NativeCaller.SetParam(mUserid, 8228, "");
                                    }
                                }).start();
                            }
                        })
                        .preBuilder()
                        .show();
            }
        });

        motionDetectText.setLocalText(StringResUtils.s("Motion Detect"));
        motionDetectBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean isOn) {
                // When the camera is not connected, nothing is sent and no callback is made.
                if (!connected) {
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Locking on the fragment makes two quick toggles write to the shared
                        // alarmParamJSONObject and send it one after another, never mixed.
                        synchronized (IPCSettingFragment.this) {
                        try {
                            if (isOn)
                                alarmParamJSONObject.put("motion_armed", 1);
                            else
                                alarmParamJSONObject.put("motion_armed", 0);

                            // All 21 schedule slots, three for each day of the week, are set to -1
                            // before the object is sent.
                            alarmParamJSONObject.put("schedule_fri_0", -1);
                            alarmParamJSONObject.put("schedule_fri_1", -1);
                            alarmParamJSONObject.put("schedule_fri_2", -1);
                            alarmParamJSONObject.put("schedule_mon_0", -1);
                            alarmParamJSONObject.put("schedule_mon_1", -1);
                            alarmParamJSONObject.put("schedule_mon_2", -1);
                            alarmParamJSONObject.put("schedule_sat_0", -1);
                            alarmParamJSONObject.put("schedule_sat_1", -1);
                            alarmParamJSONObject.put("schedule_sat_2", -1);
                            alarmParamJSONObject.put("schedule_sun_0", -1);
                            alarmParamJSONObject.put("schedule_sun_1", -1);
                            alarmParamJSONObject.put("schedule_sun_2", -1);
                            alarmParamJSONObject.put("schedule_thu_0", -1);
                            alarmParamJSONObject.put("schedule_thu_1", -1);
                            alarmParamJSONObject.put("schedule_thu_2", -1);
                            alarmParamJSONObject.put("schedule_tue_0", -1);
                            alarmParamJSONObject.put("schedule_tue_1", -1);
                            alarmParamJSONObject.put("schedule_tue_2", -1);
                            alarmParamJSONObject.put("schedule_wed_0", -1);
                            alarmParamJSONObject.put("schedule_wed_1", -1);
                            alarmParamJSONObject.put("schedule_wed_2", -1);
                            // The whole alarm object goes out as command 8215, together with any
                            // other keys it got from the caller's params.
                            NativeCaller.SetParam(mUserid, 8215, alarmParamJSONObject.toString());
                            // The callback runs on this worker thread, not the main thread.
                            if (callback != null)
                                callback.onMotionDetectChange(isOn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        }
                    }
                }).start();
            }
        });
        playRecordText.setLocalText(StringResUtils.s("Play Record"));
        playRecordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks that the live stream was stopped, so that onDestroyView starts it again.
                recordPlayed = true;
                NativeCaller.StopStream(mUserid);
                if (callback != null)
                    callback.onPlayRecord();
                getDelegateActivity().addCommonFragment(RecordListFragment.newInstance(mUserid));
            }
        });
        readCurrentText.setLocalText("Show QR Code");
        readCurrentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bitmap is made on each click and passed to ReadCurrentPwdActivity as a
                // Parcelable extra.
                qrBitmap = QrCodeUtils.createQRImage(readQRcodeImageStr);

                Bundle bundle = new Bundle();
                bundle.putString("devID", devId);
                bundle.putString("pwd", pwd);
                bundle.putString("name", name);
                bundle.putParcelable("bitmap", qrBitmap);
                Intent intent = new Intent(getActivity(), ReadCurrentPwdActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        generateNewText.setLocalText(StringResUtils.s("New QR Code"));
        generateNewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("devID", devId);
                bundle.putLong("userID", mUserid);
                // Makes a new 6-character password; this local hides the pwd field, which keeps
                // the old password.
                String pwd = DensityUtil.RandomString(6);
                bundle.putString("pwd", pwd);
                // The new key is CodecHelper.Encrypt of "devId:pwd", for example "ABC123:x7Kq2m".
                String key = CodecHelper.Encrypt(devId + ":" + pwd);
                try {
                    // Gson reads mKey as a map; any numbers in it come back as doubles, so a 1 is
                    // written out as 1.0.
                    Map<String, String> data = new Gson().fromJson(mKey, Map.class);
                    data.put("key", key);
                    String qr = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
                    bundle.putString("newQR", qr);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // If mKey is not valid JSON, the error is logged and the screen does not open.
                    return;
                }
                Intent intent = new Intent(getDelegateActivity(), GenerateNewPwdActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //wifi
    private void initWifiViews() {
        // Reads the SSID the phone is joined to; Android puts it in double quotes, which are
        // stripped.
        WifiManager wifiManager = (WifiManager) getDelegateActivity().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        try {
            ssid = info.getSSID();
            ssid = ssid.replaceAll("\"", "");
        } catch (Exception e) {
            ssid = null;
        }
        // Inflated with no parent, so it is not shown as part of this fragment's layout.
        wifiView = LayoutInflater.from(getDelegateActivity()).inflate(R.layout.set_wifi,
                null);
        ((LocalTextView) wifiView.findViewById(R.id.ssid_label))
                .setLocalText("SSID");
        ((LocalTextView) wifiView.findViewById(R.id.pwd_label))
                .setLocalText("Password");
        ((LocalTextView) wifiView.findViewById(R.id.pwd_again_label))
                .setLocalText("Password Again");
        ssidEdit = ((EditText) wifiView.findViewById(R.id.ssid_value));
        if (ssid != null) {
            ssidEdit.setText(ssid);
        }
        pwdEdit = ((EditText) wifiView.findViewById(R.id.pwd_value));
        // Both password fields mask their input; focus starts on the first one.
        pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdEdit.requestFocus();
        pwdAgainEdit = ((EditText) wifiView
                .findViewById(R.id.pwd_again_value));
        pwdAgainEdit.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Builder for newInstance: each setter returns this so calls can be chained, and newInstance
     * copies every field into the arguments except the callback.
     */
    public static class IPCSettingArgs {
        private IPCSettingCallback callback;
        private long mUserid;
        private boolean connected;
        private boolean horizontalFlip;
        private boolean verticalFlip;
        private JSONObject alarmParamJSONObject;
        private String readQRcodeImageStr;
        private String mKey;
        private String wifi;
        private String devId;
        private String pwd;
        private String name;


        public boolean isConnect() {
            return connected;
        }

        public IPCSettingArgs setConnect(boolean isConnect) {
            this.connected = isConnect;
            return this;
        }

        public long getUserid() {
            return mUserid;
        }

        public IPCSettingArgs setUserid(long mUserid) {
            this.mUserid = mUserid;
            return this;
        }

        public boolean isHorizontalFlip() {
            return horizontalFlip;
        }

        public IPCSettingArgs setHorizontalFlip(boolean isHorizontalFlip) {
            this.horizontalFlip = isHorizontalFlip;
            return this;
        }

        public boolean isVerticalFlip() {
            return verticalFlip;
        }

        public IPCSettingArgs setVerticalFlip(boolean isVerticalFlip) {
            this.verticalFlip = isVerticalFlip;
            return this;
        }

        public IPCSettingCallback getCallBack() {
            return callback;
        }

        public IPCSettingArgs setCallBack(IPCSettingCallback callBack) {
            this.callback = callBack;
            return this;
        }

        public JSONObject getAlarmParamJSONObject() {
            return alarmParamJSONObject;
        }

        public IPCSettingArgs setAlarmParamJSONObject(JSONObject alarmParamJSONObject) {
            this.alarmParamJSONObject = alarmParamJSONObject;
            return this;
        }

        public String getReadQRcodeImageStr() {
            return readQRcodeImageStr;
        }

        public IPCSettingArgs setReadQRcodeImageStr(String readQRcodeImageStr) {
            this.readQRcodeImageStr = readQRcodeImageStr;
            return this;
        }

        public String getWifi() {
            return wifi;
        }

        public IPCSettingArgs setWifi(String wifi) {
            this.wifi = wifi;
            return this;
        }

        public String getDevID() {
            return devId;
        }

        public IPCSettingArgs setDevID(String devID) {
            this.devId = devID;
            return this;
        }

        public String getPwd() {
            return pwd;
        }

        public IPCSettingArgs setPwd(String pwd) {
            this.pwd = pwd;
            return this;
        }

        public String getmKey() {
            return mKey;
        }

        public IPCSettingArgs setmKey(String mKey) {
            this.mKey = mKey;
            return this;
        }

        public String getName() {
            return name;
        }

        public IPCSettingArgs setName(String name) {
            this.name = name;
            return this;
        }


    }
}
