package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class IpcDetailSetting_ViewBinding implements Unbinder {
    private IpcDetailSetting target;

    private View viewCommonBarBack;

    private View viewIpcSettingIpcPasswordLayout;

    private View viewIpcSettingIpcPassword;

    private View viewIpcPasswordNor;

    private View viewSyncTimezoneText;

    private View viewIpcWave;

    public IpcDetailSetting_ViewBinding(final IpcDetailSetting target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new IpcDetailSettingCloseClickListener(this, target));
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.ipcWifiSetting = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_setting, "field 'ipcWifiSetting'", LocalTextView.class);
        target.ipcSettingIpcStatus = Utils.findRequiredViewAsType(source, R.id.ipc_setting_ipc_status, "field 'ipcSettingIpcStatus'", LocalTextView.class);
        target.ipcSettingIpcStatusText = Utils.findRequiredViewAsType(source, R.id.ipc_setting_ipc_status_text, "field 'ipcSettingIpcStatusText'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.ipc_setting_ipc_password, "field 'ipcSettingIpcPassword' and method 'toChangePassword'");
        target.ipcSettingIpcPassword = Utils.castView(view, R.id.ipc_setting_ipc_password, "field 'ipcSettingIpcPassword'", LocalTextView.class);
        viewIpcSettingIpcPassword = view;
        view.setOnClickListener(new PasswordChangeTextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ipc_setting_ipc_password_layout, "field 'ipcSettingIpcPasswordLayout' and method 'toChangePassword'");
        target.ipcSettingIpcPasswordLayout = Utils.castView(view, R.id.ipc_setting_ipc_password_layout, "field 'ipcSettingIpcPasswordLayout'", RelativeLayout.class);
        viewIpcSettingIpcPasswordLayout = view;
        view.setOnClickListener(new PasswordChangeRowClickListener(this, target));
        target.ipcSettingIpcPid = Utils.findRequiredViewAsType(source, R.id.ipc_setting_ipc_pid, "field 'ipcSettingIpcPid'", LocalTextView.class);
        target.ipcSettingIpcPidText = Utils.findRequiredViewAsType(source, R.id.ipc_setting_ipc_pid_text, "field 'ipcSettingIpcPidText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ipc_password_nor, "field 'ipcPasswordNor' and method 'toChangePassword'");
        target.ipcPasswordNor = Utils.castView(view, R.id.ipc_password_nor, "field 'ipcPasswordNor'", ImageView.class);
        viewIpcPasswordNor = view;
        view.setOnClickListener(new PasswordChangeClickListener(this, target));
        target.ipcSettingIpcIp = Utils.findRequiredViewAsType(source, R.id.ipc_setting_ipc_ip, "field 'ipcSettingIpcIp'", LocalTextView.class);
        target.ipcSettingIpcIpText = Utils.findRequiredViewAsType(source, R.id.ipc_setting_ipc_ip_text, "field 'ipcSettingIpcIpText'", TextView.class);
        target.ipcSettingIpcIpLine = Utils.findRequiredView(source, R.id.ipc_setting_ipc_ip_line, "field 'ipcSettingIpcIpLine'");
        target.ipcSettingMotionLayout = Utils.findRequiredViewAsType(source, R.id.ipc_setting_motion_layout, "field 'ipcSettingMotionLayout'", LinearLayout.class);
        target.motionDetectText = Utils.findRequiredViewAsType(source, R.id.motion_detect_text, "field 'motionDetectText'", LocalTextView.class);
        target.motionDetectBtn = Utils.findRequiredViewAsType(source, R.id.motion_detect_btn, "field 'motionDetectBtn'", IOSSwitch.class);
        target.ipcSettingFunLayout = Utils.findRequiredViewAsType(source, R.id.ipc_setting_fun_layout, "field 'ipcSettingFunLayout'", LinearLayout.class);
        target.ipcSettingDetail = Utils.findRequiredViewAsType(source, R.id.ipc_setting_detail, "field 'ipcSettingDetail'", LocalTextView.class);
        target.playRecordText = Utils.findRequiredViewAsType(source, R.id.play_record_text, "field 'playRecordText'", LocalTextView.class);
        target.ipcSettingAdvancesetting = Utils.findRequiredViewAsType(source, R.id.ipc_setting_advancesetting, "field 'ipcSettingAdvancesetting'", LocalTextView.class);
        target.verticalFlipBtn = Utils.findRequiredViewAsType(source, R.id.vertical_flip_btn, "field 'verticalFlipBtn'", IOSSwitch.class);
        target.horizontalFlipBtn = Utils.findRequiredViewAsType(source, R.id.horizontal_flip_btn, "field 'horizontalFlipBtn'", IOSSwitch.class);
        target.ipcFormatLayout = Utils.findRequiredViewAsType(source, R.id.ipc_format_layout, "field 'ipcFormatLayout'", LinearLayout.class);
        target.formatText = Utils.findRequiredViewAsType(source, R.id.format_text, "field 'formatText'", LocalTextView.class);
        target.verticalFliptText = Utils.findRequiredViewAsType(source, R.id.vertical_flipt_text, "field 'verticalFliptText'", LocalTextView.class);
        target.horizontalFlipText = Utils.findRequiredViewAsType(source, R.id.horizontal_flip_text, "field 'horizontalFlipText'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.sync_timezone_text, "field 'syncTimezoneText' and method 'syncTimezone'");
        target.syncTimezoneText = Utils.castView(view, R.id.sync_timezone_text, "field 'syncTimezoneText'", LocalTextView.class);
        viewSyncTimezoneText = view;
        view.setOnClickListener(new TimezoneSyncClickListener(this, target));
        target.ipcOfflineIcon = Utils.findRequiredViewAsType(source, R.id.ipc_offline_icon, "field 'ipcOfflineIcon'", ImageView.class);
        target.ipcOfflineText = Utils.findRequiredViewAsType(source, R.id.ipc_offline_text, "field 'ipcOfflineText'", LocalTextView.class);
        target.ipcOfflineLayout = Utils.findRequiredViewAsType(source, R.id.ipc_offline_layout, "field 'ipcOfflineLayout'", LinearLayout.class);
        target.videoQuaLayout = Utils.findRequiredViewAsType(source, R.id.video_qua_layout, "field 'videoQuaLayout'", RelativeLayout.class);
        target.videoQualityText = Utils.findRequiredViewAsType(source, R.id.video_quality_text, "field 'videoQualityText'", LocalTextView.class);
        target.videoQualityBtn = Utils.findRequiredViewAsType(source, R.id.video_quality_btn, "field 'videoQualityBtn'", IOSSwitch.class);
        target.ipcWaveLayout = Utils.findRequiredViewAsType(source, R.id.ipc_wave_layout, "field 'ipcWaveLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ipc_wave, "field 'ipcWave' and method 'toWave'");
        target.ipcWave = Utils.castView(view, R.id.ipc_wave, "field 'ipcWave'", LocalTextView.class);
        viewIpcWave = view;
        view.setOnClickListener(new WaveClickListener(this, target));
        target.ipcPasswordText = Utils.findRequiredViewAsType(source, R.id.ipc_password_text, "field 'ipcPasswordText'", TextView.class);
        target.readCurrentText = Utils.findRequiredViewAsType(source, R.id.read_current_text, "field 'readCurrentText'", LocalTextView.class);
        target.readCurrentLine = Utils.findRequiredView(source, R.id.read_current_line, "field 'readCurrentLine'");
        target.generateNewText = Utils.findRequiredViewAsType(source, R.id.generate_new_text, "field 'generateNewText'", LocalTextView.class);
        target.generateNewPwdLine = Utils.findRequiredView(source, R.id.generate_new_pwd_line, "field 'generateNewPwdLine'");
    }

    @Override
    public void unbind() {
        IpcDetailSetting target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.ipcWifiSetting = null;
        target.ipcSettingIpcStatus = null;
        target.ipcSettingIpcStatusText = null;
        target.ipcSettingIpcPassword = null;
        target.ipcSettingIpcPasswordLayout = null;
        target.ipcSettingIpcPid = null;
        target.ipcSettingIpcPidText = null;
        target.ipcPasswordNor = null;
        target.ipcSettingIpcIp = null;
        target.ipcSettingIpcIpText = null;
        target.ipcSettingIpcIpLine = null;
        target.ipcSettingMotionLayout = null;
        target.motionDetectText = null;
        target.motionDetectBtn = null;
        target.ipcSettingFunLayout = null;
        target.ipcSettingDetail = null;
        target.playRecordText = null;
        target.ipcSettingAdvancesetting = null;
        target.verticalFlipBtn = null;
        target.horizontalFlipBtn = null;
        target.ipcFormatLayout = null;
        target.formatText = null;
        target.verticalFliptText = null;
        target.horizontalFlipText = null;
        target.syncTimezoneText = null;
        target.ipcOfflineIcon = null;
        target.ipcOfflineText = null;
        target.ipcOfflineLayout = null;
        target.videoQuaLayout = null;
        target.videoQualityText = null;
        target.videoQualityBtn = null;
        target.ipcWaveLayout = null;
        target.ipcWave = null;
        target.ipcPasswordText = null;
        target.readCurrentText = null;
        target.readCurrentLine = null;
        target.generateNewText = null;
        target.generateNewPwdLine = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewIpcSettingIpcPasswordLayout.setOnClickListener(null);
        viewIpcSettingIpcPasswordLayout = null;
        viewIpcSettingIpcPassword.setOnClickListener(null);
        viewIpcSettingIpcPassword = null;
        viewIpcPasswordNor.setOnClickListener(null);
        viewIpcPasswordNor = null;
        viewSyncTimezoneText.setOnClickListener(null);
        viewSyncTimezoneText = null;
        viewIpcWave.setOnClickListener(null);
        viewIpcWave = null;
    }
}
