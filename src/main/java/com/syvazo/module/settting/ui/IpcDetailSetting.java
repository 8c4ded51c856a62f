/*
 * Shows and edits the settings of one IP camera held in an IPCData, which the caller supplies
 * through setData before the view is created. The fragment handles two kinds of camera. Type 1
 * cameras talk through the HiCamera IO-control session, and this fragment registers itself as that
 * session's callback; receiveIOCtrlData then applies the replies to the view and the cached
 * parameters. Type 0 devices are driven through NativeCaller.SetParam calls keyed by the device's
 * user id. initData first fills the status rows and restores the switch states, then attaches the
 * switch and click handlers. Flip, motion, video-quality, time-zone, SD-format, password and QR
 * actions each build the payload their camera type expects.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crypto.EncryptUtil;
import com.syvazo.model.IPCData;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.api.ApiClient;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.WifiListFragment;
import com.syvazo.util.TimeUtils;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.QrCodeUtils;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;

import hsl.p2pipcam.nativecaller.NativeCaller;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IpcDetailSetting extends BaseFragment implements ICameraIOSessionCallback{

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.ipc_wifi_setting)
    LocalTextView ipcWifiSetting;

    @BindView(R.id.ipc_setting_ipc_status)
    LocalTextView ipcSettingIpcStatus;
    @BindView(R.id.ipc_setting_ipc_status_text)
    LocalTextView ipcSettingIpcStatusText;
    @BindView(R.id.ipc_setting_ipc_password)
    LocalTextView ipcSettingIpcPassword;
    @BindView(R.id.ipc_setting_ipc_password_layout)
    RelativeLayout ipcSettingIpcPasswordLayout;
    @BindView(R.id.ipc_setting_ipc_pid)
    LocalTextView ipcSettingIpcPid;
    @BindView(R.id.ipc_setting_ipc_pid_text)
    TextView ipcSettingIpcPidText;
    @BindView(R.id.ipc_password_nor)
    ImageView ipcPasswordNor;

    @BindView(R.id.ipc_setting_ipc_ip)
    LocalTextView ipcSettingIpcIp;
    @BindView(R.id.ipc_setting_ipc_ip_text)
    TextView ipcSettingIpcIpText;
    @BindView(R.id.ipc_setting_ipc_ip_line)
    View ipcSettingIpcIpLine;

    @BindView(R.id.ipc_setting_motion_layout)
    LinearLayout ipcSettingMotionLayout;
    @BindView(R.id.motion_detect_text)
    LocalTextView motionDetectText;
    @BindView(R.id.motion_detect_btn)
    IOSSwitch motionDetectBtn;

    @BindView(R.id.ipc_setting_fun_layout)
    LinearLayout ipcSettingFunLayout;
    @BindView(R.id.ipc_setting_detail)
    LocalTextView ipcSettingDetail;
    @BindView(R.id.play_record_text)
    LocalTextView playRecordText;

    @BindView(R.id.ipc_setting_advancesetting)
    LocalTextView ipcSettingAdvancesetting;
    @BindView(R.id.vertical_flip_btn)
    IOSSwitch verticalFlipBtn;
    @BindView(R.id.horizontal_flip_btn)
    IOSSwitch horizontalFlipBtn;
    @BindView(R.id.ipc_format_layout)
    LinearLayout ipcFormatLayout;
    @BindView(R.id.format_text)
    LocalTextView formatText;
    @BindView(R.id.vertical_flipt_text)
    LocalTextView verticalFliptText;
    @BindView(R.id.horizontal_flip_text)
    LocalTextView horizontalFlipText;

    @BindView(R.id.sync_timezone_text)
    LocalTextView syncTimezoneText;

    @BindView(R.id.ipc_offline_icon)
    ImageView ipcOfflineIcon;
    @BindView(R.id.ipc_offline_text)
    LocalTextView ipcOfflineText;
    @BindView(R.id.ipc_offline_layout)
    LinearLayout ipcOfflineLayout;

    @BindView(R.id.video_qua_layout)
    RelativeLayout videoQuaLayout;
    @BindView(R.id.video_quality_text)
    LocalTextView videoQualityText;
    @BindView(R.id.video_quality_btn)
    IOSSwitch videoQualityBtn;

    @BindView(R.id.ipc_wave_layout)
    LinearLayout ipcWaveLayout;
    @BindView(R.id.ipc_wave)
    LocalTextView ipcWave;

    private Unbinder unbinder;
    /**
     * Must be set through setData before onCreateView runs, because initData and every handler
     * read it without a null check.
     */
    IPCData data;
    /**
     * verticalFlip and horizontalFlip hold the switch state that applyFlip turns into either one
     * type 0 flip code or the mirror and flip fields of a type 1 camera.
     */
    boolean verticalFlip;
    boolean horizontalFlip;

    /**
     * For an online type 1 camera this starts as the area-1 request template built in
     * updateCameraStatus and is replaced by the camera's 20737 reply. It stays null for type 0, so
     * the motion switch does nothing for those devices.
     */
    HiChipDefines.HI_P2P_S_MD_PARAM mdparam;
    /**
     * Built from the camera's 20743 reply. Until that arrives it is null, and the motion switch
     * then sends only the motion parameters.
     */
    HiChipDefines.HI_P2P_S_ALARM_PARAM alarmParam;

    /**
     * Optional listener. It is notified only from the type 0 branch of applyFlip.
     */
    private IpcSettingListener callBack;


    @BindView(R.id.ipc_password_text)
    TextView ipcPasswordText;

    @BindView(R.id.read_current_text)
    LocalTextView readCurrentText;
    @BindView(R.id.read_current_line)
    View readCurrentLine;
    @BindView(R.id.generate_new_text)
    LocalTextView generateNewText;
    @BindView(R.id.generate_new_pwd_line)
    View generateNewPwdLine;


    /**
     * Takes no arguments. The camera data and the listener are both given later through setData
     * and setCallBack.
     */
    public static IpcDetailSetting newInstance() {
        IpcDetailSetting fragement = new IpcDetailSetting();
        return fragement;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.ipc_detail_setting, container, false);
        // The views must be bound before initData, which writes to most of the bound fields.
        unbinder = ButterKnife.bind(this, v);


        commonBarTitle.setText(StringResUtils.s(getResources().getString(R.string.ipc_setting_title)));
        initData();
        return v;
    }

    @OnClick({R.id.ipc_setting_ipc_password_layout, R.id.ipc_setting_ipc_password, R.id.ipc_password_nor})
    public void toChangePassword() {
        // Changing the password needs a live session, so offline cameras only get a toast.
        if (!data.isConnect()) {
            showToast(getResources().getString(R.string.ipc_off_online_toast));
            return;
        }
        EditTextDialog.createBuilder(getDelegateActivity())
                .setOk(getResources().getString(R.string.Confirm))
                .setCancel(getResources().getString(R.string.Cancel))
                .setDefaultName("")
                .setContent(getResources().getString(R.string.ipc_input_password))
                .setAutoDismiss(false)
                .setOKListener(new EditTextDialogCallback() {
                    @Override
                    public void onOkClick(EditTextDialog dialog, String value) {
                        // Auto-dismiss is off, so empty input keeps the dialog open. Any non-empty
                        // value is sent and then closes it.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        } else {
                            toUpdataNewIpcPassword(value);
                            dialog.dismiss();
                        }
                    }
                }).preBuilder().show();
    }


    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    /**
     * Builds two auth blocks with the same user name, one with the current password and one with
     * the new value. It sends both in a single set-auth IO control.
     */
    public void toUpdataNewIpcPassword(String value) {
        showTimeOutLoadinFramgmentWithErrorAlert();
        byte[] oldAuth = HiChipDefines.HI_P2P_S_AUTH.parseContent(0, data.getCamera().getUsername(), data.getCamera().getPassword());
        byte[] newAuth = HiChipDefines.HI_P2P_S_AUTH.parseContent(0, data.getCamera().getUsername(), value);
        data.getCamera().sendIOCtrl(28934, HiChipDefines.HI_P2P_SET_AUTH.parseContent(newAuth, oldAuth));
        // The local camera password and the shown text change right after sending. The code does
        // not wait for the camera to confirm.
        data.getCamera().setPassword(value);
        ipcPasswordText.setText(value);
    }


    @Override
    public void initData() {
        super.initData();
        ipcSettingIpcStatus.setLocalText(getResources().getString(R.string.ipc_status));
        ipcSettingIpcPassword.setLocalText(getResources().getString(R.string.ipc_password));
        ipcSettingIpcPid.setLocalText(getResources().getString(R.string.ipc_setting_ipc_pid));
        ipcSettingIpcIp.setLocalText(getResources().getString(R.string.ipc_setting_ipc_ip));
        ipcWave.setLocalText(getResources().getString(R.string.send_wave));

        ipcSettingDetail.setLocalText(getResources().getString(R.string.ipc_setting_detail));
        ipcSettingAdvancesetting.setLocalText(getResources().getString(R.string.ipc_setting_advance_setting));
        videoQualityText.setLocalText(getResources().getString(R.string.HD));

        // Type 0 devices take their status from IPCData fields. All other types read it from the
        // key JSON and the live camera session.
        if (data.getIpcType() == 0) {
            updateDeviceStatus();
        } else {
            updateCameraStatus();
        }
        syncTimezoneText.setLocalText("SYNC with phone's timezone");
        horizontalFlipText.setLocalText(StringResUtils.s("Horizontal Flip"));
        // The switches are restored above before any listener is attached here, so the restored
        // state does not run these handlers.
        horizontalFlipBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean isOn) {

                if (isOn) {

                    horizontalFlip = true;
                    applyFlip();

                } else {

                    horizontalFlip = false;
                    applyFlip();

                }
            }
        });

        verticalFliptText.setLocalText(StringResUtils.s("Vertical Flip"));
        verticalFlipBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean isOn) {

                if (isOn) {

                    verticalFlip = true;
                    applyFlip();

                } else {

                    verticalFlip = false;
                    applyFlip();
                }
            }
        });

        ipcWifiSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 0 devices get the Wi-Fi list already stored in IPCData. Other types open a
                // live Wi-Fi list bound to this camera.
                if (data.getIpcType() == 0) {
                    getMainActivity().addCommonFragment(IPCWifiSetting.newInstance(data.getWifiArray(), data.getUserid()));
                } else {
                    WifiListFragment fragment = WifiListFragment.newInstance(true);
                    fragment.setIpcData(data);
                    getMainActivity().addCommonFragment(fragment);
                }

            }
        });
        ipcWifiSetting.setLocalText("Wifi Setting");


        formatText.setLocalText(StringResUtils.s("Format SD Card"));

        formatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog2.createBuilder(getDelegateActivity())
                        .setContent(StringResUtils.s("Are you sure you want to format SD Card?"))
                        .setOk("Yes")
                        .setCancel("No")
                        .setOKListener(new AlertDialog2.AlertOkListener() {
                            @Override
                            public void onOkClick() {

                                // Type 1 sends IO control 28947 with no payload, and the
                                // completion toast comes from its reply in receiveIOCtrlData.
                                // Other types call SetParam 8228 on a worker thread.
                                if (data.getIpcType() == 1) {
                                    data.getCamera().sendIOCtrl(28947, null);
                                } else {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {

                                            NativeCaller.SetParam(
                                                    data.getUserid(),
                                                    8228, "");
                                        }
                                    }).start();

                                }
                            }
                        }).preBuilder().show();

            }
        });

        motionDetectText.setLocalText(StringResUtils.s("Motion Detect"));
        motionDetectBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean isOn) {
                // mdparam is non-null for an online type 1 camera, either as the request template
                // or as the camera's reply.
                if (mdparam == null) {
                    return;
                }
                if (isOn) {
                    // The same order is used for both states. The area enable goes out first as
                    // 20738, then the alarm SD-record flag as 20744 when the alarm parameters are
                    // known.
                    mdparam.struArea.u32Enable = 1;
                    data.getCamera().sendIOCtrl(20738,
                            mdparam.parseContent());
                    if (alarmParam != null) {
                        alarmParam.u32SDRec = 1;
                        data.getCamera().sendIOCtrl(20744,
                                alarmParam.parseContent());
                    }
                } else {
                    mdparam.struArea.u32Enable = 0;
                    data.getCamera().sendIOCtrl(20738,
                            mdparam.parseContent());
                    if (alarmParam != null) {
                        alarmParam.u32SDRec = 0;
                        data.getCamera().sendIOCtrl(20744,
                                alarmParam.parseContent());
                    }
                }

            }
        });

        // The QR rows are visible only for type 0 devices.
        if (data.getIpcType() == 0) {
            readCurrentLine.setVisibility(View.VISIBLE);
            generateNewPwdLine.setVisibility(View.VISIBLE);
            readCurrentText.setVisibility(View.VISIBLE);
            generateNewText.setVisibility(View.VISIBLE);
        }

        readCurrentText.setLocalText("Show QR Code");

        readCurrentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().setNotNeedToLogin(true);
                // The bitmap is kept in qrBitmap so onDestroyView can recycle it.
                qrBitmap = QrCodeUtils.createQRImage(data.getReadQRcodeImageStr());

                Bundle bundle = new Bundle();
                bundle.putString("devID", data.getDevId());
                bundle.putString("pwd", data.getPwd());
                bundle.putString("name", data.getName());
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

                getMainActivity().setNotNeedToLogin(true);

                Bundle bundle = new Bundle();
                bundle.putString("name", data.getName());
                bundle.putString("devID", data.getDevId());
                bundle.putLong("userID", data.getUserid());
                // Makes a random 6-character password. The encrypted "devId:pwd" string goes into
                // the QR data under "key", while the plain password is passed to the next screen.
                String pwd = DensityUtil.RandomString(6);
                bundle.putString("pwd", pwd);
                String key = EncryptUtil.Encrypt(data.getDevId() + ":" + pwd);
                try {
                    Gson gson = new Gson();
                    // The current QR string is read as a JSON map so that only "key" is added or
                    // replaced and every other field is kept.
                    Map<String, String> qrDataMap = gson.fromJson(data.getReadQRcodeImageStr(), Map.class);

                    qrDataMap.put("key", key);

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gsons;
                    // Gson escapes characters such as = < > & ' by default. Turning that off keeps
                    // them literal, for example in the encrypted key.
                    gsonBuilder.disableHtmlEscaping();
                    gsons = gsonBuilder.create();
                    String newQRCodeStr = gsons.toJson(qrDataMap);
                    bundle.putString("newQR", newQRCodeStr);
                } catch (JsonSyntaxException e) {
                    return;
                }

                Intent intent = new Intent(getDelegateActivity(), GenerateNewPwdActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        videoQualityBtn.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean isOn) {

                // On maps to quality 0 and off to 1. updateCameraStatus reads the value back the
                // same way.
                if (isOn) {
                    data.getCamera().setVideoQuality(0);
                } else {
                    data.getCamera().setVideoQuality(1);
                }
                // The HD choice is kept in the key JSON as "HDmode". If the key does not parse, it
                // is left unchanged but is still sent to the server below.
                try {
                    JSONObject json = new JSONObject(data.getKey());
                    json.put("HDmode", isOn);
                    data.setKey(json.toString());
                } catch (JSONException e) {
                }
                // The camera disconnects now and reconnects 500 ms later on the main thread's
                // Handler.
                data.getCamera().disconnect();
                data.getCamera().stopLiveShow();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        data.getCamera().connect();
                    }
                }, 500);

                showTimeOutLoadinFramgmentWithErrorAlert();
                // The updated key is uploaded with the user's device token. The loading view
                // closes on either outcome.
                ApiClient.getApi().modifyXiaoHeiCall(data.getKey(), UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new Callback<StringResponseEntry>() {
                    @Override
                    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                        closeTimeOutLoadinFramgmentWithErrorAlert();
                    }

                    @Override
                    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                        closeTimeOutLoadinFramgmentWithErrorAlert();

                    }
                });


            }
        });
    }

    /**
     * Shows the status of a type 1 camera. pid and password come from the key JSON; if the key
     * does not parse, those two texts are left as they are.
     */
    private void updateCameraStatus() {
        try {
            JSONObject json = new JSONObject(data.getKey());
            ipcSettingIpcPidText.setText(JsonUtils.getString(json, "pid"));
            ipcPasswordText.setText(JsonUtils.getString(json, "password"));
        } catch (JSONException e) {
        }
        // Only an online camera registers this fragment for replies and sends the two parameter
        // requests.
        boolean isOnline = data.isConnect();
        if (isOnline) {
            data.getCamera().registerIOSessionListener(this);
            showTimeOutLoadinFramgmentWithErrorAlert();
            // This request for alarm parameters is answered as 20743 in receiveIOCtrlData, which
            // closes the loading view and fills alarmParam.
            data.getCamera().sendIOCtrl(20743, null);
            // The request asks for motion area 1. receiveIOCtrlData accepts only a reply whose
            // area is 1.
            mdparam = new HiChipDefines.HI_P2P_S_MD_PARAM(0, new HiChipDefines.HI_P2P_S_MD_AREA(1, 0, 0, 0, 0, 0, 0));
            data.getCamera().sendIOCtrl(20737, mdparam.parseContent());

            // A display value of 1 means on and anything else means off.
            horizontalFlip = data.getDisplayParma().u32Mirror == 1 ? true : false;
            verticalFlip = data.getDisplayParma().u32Flip == 1 ? true : false;
            horizontalFlipBtn.setOn(horizontalFlip);
            verticalFlipBtn.setOn(verticalFlip);

            ipcSettingIpcIpText.setText(data.getCamera().getAddr(0));
            ipcPasswordText.setAlpha(1.0f);
            ipcPasswordNor.setAlpha(1.0f);
            ipcSettingMotionLayout.setVisibility(View.GONE);
            ipcSettingFunLayout.setVisibility(View.VISIBLE);
            ipcFormatLayout.setVisibility(View.VISIBLE);
            ipcOfflineLayout.setVisibility(View.GONE);
            ipcSettingIpcStatusText.setLocalText(getResources().getString(R.string.ipc_status_online));
        } else {
            ipcSettingIpcIpLine.setVisibility(View.GONE);
            ipcSettingIpcIp.setVisibility(View.GONE);
            ipcSettingIpcIpText.setVisibility(View.GONE);
            ipcPasswordText.setAlpha(0.5f);
            ipcPasswordNor.setAlpha(0.5f);
            ipcSettingMotionLayout.setVisibility(View.GONE);
            ipcSettingFunLayout.setVisibility(View.GONE);
            ipcFormatLayout.setVisibility(View.GONE);
            ipcOfflineLayout.setVisibility(View.VISIBLE);

            // The offline row wording depends on the camera's connect state. Any state other than
            // 1 counts as offline.
            int state = data.getCamera().getConnectState();
            // 1: still connecting
            if (state == 1) {
                ipcSettingIpcStatusText.setLocalText(getResources().getString(R.string.ipc_status_connecting));
            } else {
                ipcSettingIpcStatusText.setLocalText(getResources().getString(R.string.ipc_status_offline));
            }
        }
        // The video-quality switch is set in both branches. Quality 0 shows as on.
        int videoQuality = data.getCamera().getVideoQuality();
        videoQualityBtn.setOn(videoQuality == 0 ? true : false);
    }

    /**
     * Shows the status of a type 0 device from IPCData alone. A status of 1 means online and any
     * other value means offline.
     */
    private void updateDeviceStatus() {
        if (data.getStatue() == 1) {
            ipcSettingIpcStatusText.setLocalText(getResources().getString(R.string.ipc_status_online));
            horizontalFlip = data.isHorizontalFlip();
            verticalFlip = data.isVerticalFlip();
            horizontalFlipBtn.setOn(horizontalFlip);
            verticalFlipBtn.setOn(verticalFlip);
            ipcSettingIpcIpLine.setVisibility(View.GONE);
            ipcSettingIpcIp.setVisibility(View.GONE);
            ipcSettingIpcIpText.setVisibility(View.GONE);
            ipcPasswordText.setAlpha(1.0f);
            ipcPasswordNor.setAlpha(1.0f);
            // The password change row and the video-quality row are hidden for type 0 devices in
            // both states. The QR rows take the password row's place.
            ipcSettingIpcPasswordLayout.setVisibility(View.GONE);
            ipcSettingMotionLayout.setVisibility(View.GONE);
            ipcSettingFunLayout.setVisibility(View.VISIBLE);
            ipcFormatLayout.setVisibility(View.VISIBLE);
            ipcOfflineLayout.setVisibility(View.GONE);
        } else {
            ipcSettingIpcStatusText.setLocalText(getResources().getString(R.string.ipc_status_offline));
            ipcSettingIpcIpLine.setVisibility(View.GONE);
            ipcSettingIpcIp.setVisibility(View.GONE);
            ipcSettingIpcIpText.setVisibility(View.GONE);
            ipcPasswordText.setAlpha(0.5f);
            ipcPasswordNor.setAlpha(0.5f);
            ipcSettingIpcPasswordLayout.setVisibility(View.GONE);
            ipcSettingMotionLayout.setVisibility(View.GONE);
            ipcSettingFunLayout.setVisibility(View.GONE);
            ipcFormatLayout.setVisibility(View.GONE);
            ipcOfflineLayout.setVisibility(View.VISIBLE);
        }
        ipcSettingIpcPidText.setText(data.getDevId());


        ipcPasswordText.setText(data.getPwd());

        videoQuaLayout.setVisibility(View.GONE);
    }

    public IPCData getData() {
        return data;
    }

    /**
     * Session state changes are ignored. Connection status is read only once, when the view is
     * built.
     */
    @Override
    public void receiveSessionState(HiCamera camera, int errorCode) {

    }

    public void setData(IPCData data) {
        this.data = data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The callback is unregistered only when a camera object exists. It was registered only
        // for online type 1 cameras.
        if (data.getCamera() != null) {
            data.getCamera().unregisterIOSessionListener(this);
        }
        unbinder.unbind();

        // Recycles the QR bitmap made by the Show QR Code click, unless it is already recycled.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
    }

    /**
     * Of these methods, this class calls only the two flip callbacks, and only for type 0 devices.
     */
    public interface IpcSettingListener {

        void onPlayRecord();

        void onHorizontalFlipChange(boolean isOn);

        void onVerticalFlipChange(boolean isOn);

        void onMotionDetectChange(boolean isOn);
    }

    @OnClick(R.id.sync_timezone_text)
    public void syncTimezone() {
        // Type-1 cameras get the zone from TimeUtils through an IO control. The reply arrives in
        // receiveIOCtrlData, which closes the loading view.
        if (data.getIpcType() == 1) {
            showTimeOutLoadinFramgmentWithErrorAlert();
            // The zone comes from TimeUtils as it stands; this method does not convert it.
            int zone = TimeUtils.getCurrentTimeZone();
            data.getCamera().sendIOCtrl(28950,
                    HiChipDefines.HI_P2P_S_TIME_ZONE.parseContent(0, zone, 0));
        } else {

            // Type 0 devices get NTP enabled with a time-zone offset in seconds. That offset is
            // worked out on a worker thread and sent with SetParam 8213.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    long abcd = System.currentTimeMillis();
                    Date date = new Date(abcd);
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // kk is formatted in the phone's default zone, so it holds local wall-clock time.
                    String kk = sdf.format(date);
                    java.util.TimeZone tz = java.util.TimeZone
                            .getTimeZone("Asia/Shanghai");         //取得想要设置的时区(name是时区)
                    DateFormat xiaoheiFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // the same moment in Asia/Shanghai wall-clock time
                    xiaoheiFormat.setTimeZone(tz);
                    String xiaoheiRealTime = xiaoheiFormat.format(date);

                    // Starts as the Asia/Shanghai raw offset, then the wall-clock difference below
                    // is added to it.
                    long TimeZoneValue = 0;
                    java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //时间格式
                    java.util.Date dtmp1 = null;
                    Date dtmp2 = null;
                    TimeZoneValue = tz.getRawOffset();  //获得指定时区与格林威治的时差



                    try {
                        dtmp1 = df.parse(kk);
                        dtmp2 = df.parse(xiaoheiRealTime);
                        // Both strings are parsed in the local zone, so ds is the local
                        // wall-clock time minus the Asia/Shanghai wall-clock time for the same
                        // instant. That equals the local offset minus the Shanghai offset.
                        long ds = dtmp1.getTime() - dtmp2.getTime();
                        // The sum is the phone's current offset. Example: a phone at UTC+2 gives
                        // 28,800,000 + (−21,600,000) = 7,200,000 ms. If parsing fails, the value
                        // stays at Shanghai's 28,800,000.
                        TimeZoneValue += ds;   //时差+时间戳之差
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The milliseconds are turned into seconds and the sign is flipped. UTC+2
                    // gives −7200, and the parse-failure fallback gives −28800.
                    int tmp = (int) TimeZoneValue / 1000 * (-1); //给小黑时区需要取反
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ntp_enable",1);
                        jsonObject.put("ntp_svr","time.windows.com");
                        jsonObject.put("timezone",tmp);

                        NativeCaller.SetParam(
                                data.getUserid(),
                                8213, jsonObject.toString());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            }).start();


        }



    }

    @OnClick(R.id.ipc_wave)
    public void toWave(){
    }

    /**
     * Sends the current pair of flip flags in the form each camera type expects. Type 0 gets one
     * JSON SetParam 8230 with param 5; other types get the cached display parameters as IO control
     * 12550.
     */
    void applyFlip() {

        if (data.getIpcType() == 0) {

            // 0: none, 1: vertical, 2: horizontal, 3: both
            int flip = 0;
            // If neither flag is set, flip keeps its starting value of 0.
            if (verticalFlip == true && horizontalFlip == false) {
                flip = 1;
            } else if (verticalFlip == false && horizontalFlip == true) {
                flip = 2;
            } else if (verticalFlip == true && horizontalFlip == true) {
                flip = 3;
            }

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("param", 5);
                jsonObject.put("value", flip);
            } catch (Exception e) {
                jsonObject = null;
            }

            // The stored IPCData flags change only after the command has been sent, so a failed
            // JSON build leaves them unchanged.
            if (jsonObject != null) {
                NativeCaller.SetParam(data.getUserid(), 8230, jsonObject.toString());
                data.setHorizontalFlip(horizontalFlip);
                data.setVerticalFlip(verticalFlip);
            }

            // The listener gets both flags on every change, even when only one switch moved.
            if (callBack != null) {
                callBack.onHorizontalFlipChange(horizontalFlip);
                callBack.onVerticalFlipChange(verticalFlip);
            }

        } else {

            // The display parameters in IPCData are edited in place before being sent, so the
            // cached copy matches what the camera was told.
            if (horizontalFlip == true) {
                data.getDisplayParma().u32Mirror = 1;
            } else {
                data.getDisplayParma().u32Mirror = 0;
            }

            if (verticalFlip == true) {
                data.getDisplayParma().u32Flip = 1;
            } else {
                data.getDisplayParma().u32Flip = 0;
            }

            data.getCamera().sendIOCtrl(12550, data.getDisplayParma().parseContent());
        }

    }


    @Override
    public void receiveIOCtrlData(HiCamera camera, int avChannel, byte[] paramByte, int paramInt) {
        // Replies from any other camera on the same callback are ignored.
        if (camera != data.getCamera()) {
            return;
        }

        // Only replies with a result of 0 are handled.
        if (paramInt != 0) {
            return;
        }
        if (avChannel == 12549) {
            return;
        }

        if (avChannel == 12807) {
            return;
        }

        // Time-zone reply. The loading view closes on the UI thread, IO control 37121 is sent with
        // an empty payload, a toast is shown, and the screen returns to the camera list.
        if (avChannel == 28950) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    closeTimeOutLoadinFramgmentWithErrorAlert();
                }
            });

            if (data.getCamera().getCommandFunction(16729) == true) {
                data.getCamera().sendIOCtrl(37121, new byte[0]);
                getMainActivity().showToast(getResources().getString(R.string.syn_time_zone));
            } else {
                data.getCamera().sendIOCtrl(37121, new byte[0]);
                getMainActivity().showToast(getResources().getString(R.string.syn_time_zone));
            }
            getDelegateActivity().removeToFragment(IPCListFragment.class.getName());
            return;
        }

        // The alarm parameters are kept for the motion switch, which sets their SD-record flag
        // when toggled.
        if (avChannel == 20743) {
            closeTimeOutLoadinFramgmentWithErrorAlert();
            alarmParam = new HiChipDefines.HI_P2P_S_ALARM_PARAM(paramByte);
            return;
        }
        // Only a reply for motion area 1 replaces mdparam. Other areas are dropped without
        // touching the switch.
        if (avChannel == 20737) {
            HiChipDefines.HI_P2P_S_MD_PARAM param = new HiChipDefines.HI_P2P_S_MD_PARAM(paramByte);
            // The switch is set on the UI thread because this callback is not assumed to run
            // there.
            if (param.struArea.u32Area == 1) {
                mdparam = param;
            } else {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    motionDetectBtn.setOn(mdparam.struArea.u32Enable == 1);
                }
            });
            return;
        }

        // Completion of the SD format requested by the format dialog.
        if (avChannel == 28947) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("Format SD Card is completed");
                }
            });
            return;
        }
    }

    public IpcSettingListener getCallBack() {
        return callBack;
    }

    public void setCallBack(IpcSettingListener callBack) {
        this.callBack = callBack;
    }


    /**
     * Holds the QR image from the latest Show QR Code click. It is null until that click, and
     * onDestroyView recycles it.
     */
    Bitmap qrBitmap = null;
}
