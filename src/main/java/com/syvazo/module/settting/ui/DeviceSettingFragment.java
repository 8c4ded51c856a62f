/*
 * Builds the device management screen from two sources: the cached multi-data entry in
 * UserManager, which supplies accessory and member counts, and the Tuya SDK device list, which
 * supplies Tuya plug and light counts. initData paints labels and row visibility once the views
 * are bound. Later refreshes come from visibility changes and EventBus events, and each one
 * re-reads the cache or the SDK list instead of keeping local copies. Add and delete results
 * change the cached counts in place and update the matching badge, so the cache and the badges
 * stay in step without a reload. Taps push another fragment through the delegate activity or start
 * an activity for the scanner, the image picker, the overlay setting or the plugin screen.
 */
package com.syvazo.module.settting.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.config.StoragePaths;
import com.syvazo.model.AddAccessoryEvent;
import com.syvazo.model.DeleteMember;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.GetAllDataEvent;
import com.syvazo.model.LanguageUpdata;
import com.syvazo.model.MemberListEntry;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.PluginUpdata;
import com.syvazo.model.ScanQREvent;
import com.syvazo.model.SetSOSEvent;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.TuyaListChange;
import com.syvazo.model.TuyaUpdata;
import com.syvazo.model.UpdatePluginNumber;
import com.syvazo.model.UserPermissonUpdata;
import com.syvazo.model.UserUidChangeEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.plugin.PluginActivity;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.ui.CircularView;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.TextDrawable;
import com.syvazo.util.AppUtils;
import com.syvazo.util.FileUtil2;
import com.syvazo.util.ImageUtil;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.PlugsFragmentNavigator;
import com.syvazo.util.QrImageScanner;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.google.zxing.Result;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Device management settings screen. It lists accessory categories with count badges, members,
 * sharing and the add-accessory sheet. Counts come from the cached entry in UserManager and
 * are changed in place when add or delete results arrive. The screen listens on EventBus from
 * onCreateView until onDestroyView.
 */
public class DeviceSettingFragment extends BaseFragment implements ActionSheetListener {


    @BindView(R.id.device_management_other_plugin)
    LocalTextView deviceManagementOtherPlugin;
    @BindView(R.id.device_management_other_plugin_nor)
    ImageView deviceManagementOtherPluginNor;
    @BindView(R.id.device_management_other_plugin_line)
    View deviceManagementOtherPluginLine;
    @BindView(R.id.device_management_other_plugin_number)
    TextView deviceManagementOtherPluginNumber;
    private Unbinder unbinder;

    @BindView(R.id.device_management_layout)
    RelativeLayout deviceManagementLayout;
    @BindView(R.id.device_management_member_nor)
    ImageView deviceManagementMemberNor;
    @BindView(R.id.device_management_member_number)
    TextView deviceManagementMemberNumber;
    @BindView(R.id.device_management_contacts_nor)
    ImageView deviceManagementContactsNor;

    @BindView(R.id.device_management_member_avatar_1)
    CircularView deviceManagementMemberAvatar1;
    @BindView(R.id.device_management_member_avatar_2)
    CircularView deviceManagementMemberAvatar2;
    @BindView(R.id.device_management_member_avatar_3)
    CircularView deviceManagementMemberAvatar3;

    @BindView(R.id.device_management_member_setting)
    LocalTextView deviceManagementMemberSetting;
    @BindView(R.id.device_management_share_nor)
    ImageView deviceManagementShareNor;
    @BindView(R.id.device_management_share_device)
    LocalTextView deviceManagementShareDevice;

    @BindView(R.id.device_management_add_text)
    LocalTextView deviceManagementAddText;
    @BindView(R.id.device_management_contacts)
    LocalTextView deviceManagementContacts;
    @BindView(R.id.device_management_add_layout)
    RelativeLayout deviceManagementAddLayout;
    @BindView(R.id.device_management_add_downline)
    ImageView deviceManagementAddDownline;
    @BindView(R.id.device_management_label)
    LocalTextView deviceManagementLabel;
    @BindView(R.id.device_management_label_layout)
    RelativeLayout deviceManagementLabelLayout;
    @BindView(R.id.device_management_ip_line)
    View deviceManagementIpLine;
    @BindView(R.id.device_management_door_sensor_line)
    View deviceManagementDoorSensorLine;
    @BindView(R.id.device_management_plug_line)
    View deviceManagementPlugLine;
    @BindView(R.id.device_management_security_line)
    View deviceManagementSecurityLine;
    @BindView(R.id.device_management_door_sensor_nor)
    ImageView deviceManagementDoorSensorNor;
    @BindView(R.id.device_management_wireless_nor)
    ImageView deviceManagementWirelessNor;
    @BindView(R.id.device_management_wireless_line)
    View deviceManagementWirelessLine;
    @BindView(R.id.device_management_tuya_smart_nor)
    ImageView deviceManagementTuyaSmartNor;
    @BindView(R.id.device_management_tuya_smart_plugin_line)
    View deviceManagementTuyaSmartPluginLine;
    @BindView(R.id.device_management_tuya_light_nor)
    ImageView deviceManagementTuyaLightNor;
    @BindView(R.id.device_management_tuya_lighgt_line)
    View deviceManagementTuyaLighgtLine;
    @BindView(R.id.device_management_security_nor)
    ImageView deviceManagementSecurityNor;
    @BindView(R.id.device_management_heart_nor)
    ImageView deviceManagementHeartNor;
    @BindView(R.id.device_management_heart_line)
    View deviceManagementHeartLine;
    @BindView(R.id.device_management_keypad_nor)
    ImageView deviceManagementKeypadNor;
    @BindView(R.id.device_management_keypad_line)
    View deviceManagementKeypadLine;
    @BindView(R.id.device_management_doorbell_nor)
    ImageView deviceManagementDoorbellNor;
    @BindView(R.id.device_management_doorbell_line)
    View deviceManagementDoorbellLine;
    @BindView(R.id.device_management_increase_label)
    LocalTextView deviceManagementIncreaseLabel;
    @BindView(R.id.device_management_increase_label_layout)
    RelativeLayout deviceManagementIncreaseLabelLayout;
    @BindView(R.id.device_management_increaes_layout)
    RelativeLayout deviceManagementIncreaesLayout;

    @BindView(R.id.device_management_keypad_number)
    TextView deviceManagementKeypadNumber;
    @BindView(R.id.device_management_wireless_number)
    TextView deviceManagementWirelessNumber;
    @BindView(R.id.device_management_doorbell_number)
    TextView deviceManagementDoorbellNumber;
    @BindView(R.id.device_management_tuya_smart_plugin_number)
    TextView deviceManagementTuyaSmartPluginNumber;
    @BindView(R.id.device_management_tuya_light_number)
    TextView deviceManagementTuyaLightNumber;

    @BindView(R.id.device_management_set_up_nor)
    ImageView deviceManagementSetUpNor;
    @BindView(R.id.device_management_set_up)
    LocalTextView deviceManagementSetUp;
    @BindView(R.id.device_management_safe_label)
    LocalTextView deviceManagementSafeLabel;
    @BindView(R.id.device_management_safe_line)
    View deviceManagementSafeLine;
    @BindView(R.id.device_management_safe_nor)
    ImageView deviceManagementSafeNor;
    @BindView(R.id.device_management_advanced_label)
    LocalTextView deviceManagementAdvancedLabel;
    @BindView(R.id.device_management_advanced_label_layout)
    RelativeLayout deviceManagementAdvancedLabelLayout;
    @BindView(R.id.device_management_advanced_layout)
    RelativeLayout deviceManagementAdvancedLayout;
    @BindView(R.id.device_management_home_arm_label)
    LocalTextView deviceManagementHomeArmLabel;
    @BindView(R.id.device_management_home_arm_label_layout)
    RelativeLayout deviceManagementHomeArmLabelLayout;
    @BindView(R.id.device_management_home_arm_layout)
    RelativeLayout deviceManagementHomeArmLayout;

    @BindView(R.id.device_management_smart_plug)
    LocalTextView deviceManagementSmartPlug;
    @BindView(R.id.device_management_security_accessories)
    LocalTextView deviceManagementSecurityAccessories;
    @BindView(R.id.device_management_security_number)
    TextView deviceManagementSecurityNumber;
    @BindView(R.id.device_management_doorbell)
    LocalTextView deviceManagementDoorbell;
    @BindView(R.id.device_management_heart)
    LocalTextView deviceManagementHeart;
    @BindView(R.id.device_management_wireless)
    LocalTextView deviceManagementWireless;
    @BindView(R.id.device_management_keypad)
    LocalTextView deviceManagementKeypad;
    @BindView(R.id.device_management_smart_nor)
    ImageView deviceManagementSmartNor;
    @BindView(R.id.device_management_smart_number)
    TextView deviceManagementSmartNumber;

    @BindView(R.id.device_management_accessories_label_layout)
    RelativeLayout deviceManagementAccessoriesLabelLayout;
    @BindView(R.id.device_management_accessories_label)
    LocalTextView deviceManagementAccessoriesLabel;
    @BindView(R.id.device_management_accessories_layout)
    RelativeLayout deviceManagementAccessoriesLayout;
    @BindView(R.id.device_management_ip_camera)
    LocalTextView deviceManagementIpCamera;
    @BindView(R.id.device_management_doorbell_cap_nor)
    ImageView deviceManagementDoorbellCapNor;
    @BindView(R.id.device_management_doorbell_cap_text)
    LocalTextView deviceManagementDoorbellCapText;
    @BindView(R.id.device_management_tuya_smart_plug)
    LocalTextView deviceManagementTuyaSmartPlug;
    @BindView(R.id.device_management_tuya_light)
    LocalTextView deviceManagementTuyaLight;
    @BindView(R.id.device_management_camera_nor)
    ImageView deviceManagementCameraNor;
    @BindView(R.id.device_management_camera_number)
    TextView deviceManagementCameraNumber;
    @BindView(R.id.device_management_door_sensor_number)
    TextView deviceManagementDoorSensorNumber;
    @BindView(R.id.device_management_door_sensor)
    LocalTextView deviceManagementDoorSensor;
    @BindView(R.id.device_management_ready_to_arm)
    LocalTextView deviceManagementReadyToArm;
    @BindView(R.id.device_management_heart_number)
    TextView deviceManagementHeartNumber;

    @BindView(R.id.device_management_doorbell_cap_line)
    View deviceManagementDoorbellCapLine;
    @BindView(R.id.device_settting_hint)
    LocalTextView deviceSetttingHint;
    @BindView(R.id.device_management_plugin_text)
    LocalTextView deviceManagementPluginText;
    @BindView(R.id.device_management_home_arm_nor)
    ImageView deviceManagementHomeArmNor;
    @BindView(R.id.device_management_home_arm_text)
    LocalTextView deviceManagementHomeArmText;
    @BindView(R.id.device_management_home_arm_line)
    View deviceManagementHomeArmLine;
    @BindView(R.id.device_management_plugin_nor)
    ImageView deviceManagementPluginNor;
    @BindView(R.id.device_management_ready_to_arm_nor)
    ImageView deviceManagementReadyToArmNor;


    /**
     * Holds the add-accessory sheet most recently built by toAddAccessory. Only that sheet reports
     * clicks to this fragment's onOtherButtonClick; the share sheets get their own listener
     * objects.
     */
    private ActionSheet actionSheet;

    /**
     * Cancelled in onDestroyView when not null, so a response that is still pending is not
     * delivered after the views are unbound.
     */
    private Call<StringResponseEntry> stringCall;
    /**
     * Cancelled together with stringCall in onDestroyView, under the same null check.
     */
    private Call<MemberListEntry> memberListCall;
    /**
     * Compared with the message id of each DeviceResultEvent. Only a SET_SOSTEXT result that
     * carries this id closes the loading view; every other result goes on to handleDeviceResult.
     */
    private String messageId;

    /**
     * Plain factory that sets no arguments; the fragment reads all of its state from UserManager
     * and the Tuya SDK at run time.
     */
    public static DeviceSettingFragment newInstance() {

        return new DeviceSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters. Binding must come before initData, which writes to the bound
        // views. Registering on EventBus before initData means events posted while the screen is
        // built are not lost. The theme is set on the host activity so that action sheets shown
        // later use that style.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.device_setting_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        getDelegateActivity().setTheme(R.style.ActionSheetStyleiOS7);
        EventBus.getDefault().register(this);
        initData();
        return v;
    }


    /**
     * Opens the advanced settings page; isNavigationAllowed guards this and the other conditional
     * navigations.
     */
    @OnClick(R.id.device_management_advanced_layout)
    public void toAdvanced() {
        if (isNavigationAllowed())
            getDelegateActivity().addCommonFragment(AdvancedSettingFragment.newInstance());
    }


    /**
     * Needs storage and audio permissions before the camera list opens. When a check fails,
     * requestAudioPermission runs and nothing is opened, so the user has to tap again after
     * granting.
     */
    @OnClick({R.id.device_managent_camera, R.id.device_management_ip_camera})
    public void toIPCList() {
        if (AppUtils.isMarshmallow() && (ContextCompat.checkSelfPermission(getDelegateActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) ||
                ContextCompat.checkSelfPermission(getDelegateActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getDelegateActivity(),
                Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
            requestAudioPermission();

        } else if (isNavigationAllowed())
            getDelegateActivity().addCommonFragment(IPCListFragment.newInstance());

    }


    /**
     * Also used by checkPerms. Marks the main activity with setNotNeedToLogin(true), as every path
     * here does before a system dialog or another activity takes the foreground.
     */
    public void requestAudioPermission() {
        getMainActivity().setNotNeedToLogin(true);
        // The permission order only decides the order of the system prompts. The request is made
        // on the main activity with request code 1, so its result goes to that activity, not to
        // this fragment.
        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
        };
        // Below Marshmallow nothing is requested, because the runtime permission API does not
        // exist there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getMainActivity().requestPermissions(PERMISSIONS, 1);
        }
    }

    @OnClick({R.id.device_managent_wireless, R.id.device_management_wireless})
    public void toWirelessList() {

        // Opens the shared simple list page with type 4 and the localized wireless title; the
        // keypad and doorbell rows use the same page with other types.
        getDelegateActivity().addCommonFragment(SimplePlugsListFragment.newInstance(4, getResources().getString(R.string.device_managent_wireless)));
    }

    @OnClick({R.id.device_managent_heart, R.id.device_management_heart})
    public void toHeartBitList() {
        getDelegateActivity().addCommonFragment(HeartBitPlugsListFragment.newInstance());
    }

    @OnClick({R.id.device_managent_security_accessories, R.id.device_management_security_accessories})
    public void toSecurity() {
        getDelegateActivity().addCommonFragment(SecurityPlugsListFragment.newInstance());
    }

    @OnClick({R.id.device_managent_keypad, R.id.device_management_keypad})
    public void toRCKeyList() {
        // Same simple list page as the wireless row, with type 1 and the keypad title.
        getDelegateActivity().addCommonFragment(SimplePlugsListFragment.newInstance(1, getResources().getString(R.string.device_managent_keypad)));
    }

    @OnClick({R.id.device_managent_doorbell, R.id.device_management_doorbell})
    public void toDoorBell() {

        // Same simple list page, with type 11 and the doorbell title.
        getDelegateActivity().addCommonFragment(SimplePlugsListFragment.newInstance(11, getResources().getString(R.string.device_managent_doorbell)));
    }

    @OnClick({R.id.device_managent_other_plugin, R.id.device_management_other_plugin})
    public void toOtherPlugin() {
        getDelegateActivity().addCommonFragment(OtherPluginListFragment.newInstance(getResources().getString(R.string.device_managent_other_plugin)));
    }

    @OnClick({R.id.device_managent_doorbell_cap, R.id.device_management_doorbell_cap_text})
    public void toDoorBellCap() {
        getDelegateActivity().addCommonFragment(DoorBellCapListFragment.newInstance());
    }


    @OnClick({R.id.device_managent_tuya_smart_plug, R.id.device_management_tuya_smart_plug})
    public void toTuyaSmartPluginList() {
        getDelegateActivity().addCommonFragment(TuyaSmartPlugsListFragment.newInstance());
    }

    @OnClick({R.id.device_managent_tuya_model, R.id.device_management_tuya_light})
    public void toTuyaLightList() {
        getDelegateActivity().addCommonFragment(TuyaLightListagment.newInstance());
    }

    @OnClick({R.id.device_managent_plugin, R.id.device_management_plugin_text})
    public void toDevicePlugin() {
        // checkPerms returns true only when every permission and the overlay right are already in
        // place. Any request it starts ends this tap, so the plugin screen opens on a later tap.
        if (checkPerms()) {
            getMainActivity().setNotNeedToLogin(true);
            startActivity(new Intent(getMainActivity(), PluginActivity.class));
            // The slide animation is applied right after startActivity, so it replaces the default
            // transition for this launch only.
            getMainActivity().overridePendingTransition(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_right_exit);
        }
    }

    /**
     * Works as a gate with three outcomes. A missing storage or audio permission starts the
     * permission request. Otherwise, on Marshmallow or later, a missing overlay right opens the
     * system overlay settings with request code 1235. Only when both are present does it return
     * true. Both request paths fall through to return false.
     */
    public boolean checkPerms() {
        if (AppUtils.isMarshmallow() && (ContextCompat.checkSelfPermission(getDelegateActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) ||
                ContextCompat.checkSelfPermission(getDelegateActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getDelegateActivity(),
                Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
            requestAudioPermission();
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && !Settings.canDrawOverlays(getDelegateActivity())) {
            // The plugin screen needs permission to draw over other apps
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
            // onActivityResult in this class acts only on request code 501, so the return from the
            // overlay settings is not handled here; the user has to tap the plugin row again.
            startActivityForResult(intent, 1235);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Shows loading type 1 and asks the server for the current device's message text through
     * ChangeMessageCallback, which receives this fragment and the flag. Runs from SetSOSEvent with
     * false. A SET_SOSTEXT result whose message id matches messageId closes the loading view in
     * the DeviceResultEvent handler.
     */
    public void toSosMessage(boolean isFromSettings) {
        showLoadingFragment(1);
        ApiClient.getApi().getDeviceTextCall(UserManager.getInstance().getCurrentDeviceId()).enqueue(new ChangeMessageCallback(this, isFromSettings));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind ensures that no subscriber method runs against the bound
        // fields after they are released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Cancelling the calls stops pending callbacks from arriving after the view is gone.
        if (stringCall != null)
            stringCall.cancel();
        if (memberListCall != null)
            memberListCall.cancel();

    }


    @OnClick(R.id.device_management_add_text)
    public void toAddAccessory() {
        // Adding an accessory needs storage, camera and coarse location permissions. When a check
        // fails, requestCameraPermission runs instead of the sheet, and the user has to repeat the
        // tap once permissions are granted. AddAccessoryEvent also enters here, so a posted
        // request goes through the same checks.
        if (AppUtils.isMarshmallow() && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            // The three buttons are ordered so that onOtherButtonClick can map them by index: 0
            // scans with the camera, 1 decodes an image from the gallery, 2 opens the tiggle
            // device page. The cancel button is not one of those indexes.
            actionSheet = ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(),
                    getDelegateActivity().getSupportFragmentManager())
                    .setTitle(false)
                    .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                    .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_scanQR)),
                            StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_scanQR_album)),
                            StringResUtils.getLocalizedString(getResources().getString(R.string.devie_management_add_tiggle)))
                    .setCancelableOnTouchOutside(true).setListener(this).show();
        }

    }

    /**
     * Redraws count badges and member avatars from the given entry. A count of zero or less hides
     * its badge instead of showing "0". Camera and smart plug badges are always evaluated. The
     * other accessory badges depend on the permission check below. All callers shown pass
     * UserManager's cached entry, which matters because the doorbell branch reads the cache
     * directly.
     */
    private void updateDeviceSummary(MultiDataEntry multiDataEntry) {
        if (multiDataEntry.getResult().getIpc_camera() > 0) {
            deviceManagementCameraNumber.setText(multiDataEntry.getResult().getIpc_camera() + "");
            deviceManagementCameraNumber.setVisibility(View.VISIBLE);
        } else {
            deviceManagementCameraNumber.setVisibility(View.GONE);
        }
        if (multiDataEntry.getResult().getSmart_plug() > 0) {
            deviceManagementSmartNumber.setText(multiDataEntry.getResult().getSmart_plug() + "");
            deviceManagementSmartNumber.setVisibility(View.VISIBLE);
        } else {
            deviceManagementSmartNumber.setVisibility(View.GONE);
        }
        // Only permission 30 gets the security, door sensor, doorbell, wireless and keypad badges
        // filled in. Any other value, or a missing cache entry, hides those badges through the
        // else branch.
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 30) {

            if (multiDataEntry.getResult().getSecurity_accessories() > 0) {
                deviceManagementSecurityNumber.setText(multiDataEntry.getResult().getSecurity_accessories() + "");
                deviceManagementSecurityNumber.setVisibility(View.VISIBLE);
            } else {
                deviceManagementSecurityNumber.setVisibility(View.GONE);
            }
            if (multiDataEntry.getResult().getDoorwin() > 0) {
                deviceManagementDoorSensorNumber.setText(multiDataEntry.getResult().getDoorwin() + "");
                deviceManagementDoorSensorNumber.setVisibility(View.VISIBLE);
            } else {
                deviceManagementDoorSensorNumber.setVisibility(View.GONE);
            }
            // Reads the doorbell count from the cache rather than the parameter. The doorbell row,
            // its divider and the doorbell cap row are shown or hidden together with the badge, so
            // with no doorbells neither entry appears.
            if (UserManager.getInstance().getMultiDataEntry().getResult().getDoorbell() > 0) {
                deviceManagementDoorbellNumber.setText(UserManager.getInstance().getMultiDataEntry().getResult().getDoorbell() + "");
                deviceManagementDoorbellNumber.setVisibility(View.VISIBLE);
                deviceManagementDoorbell.setVisibility(View.VISIBLE);
                deviceManagementDoorbellLine.setVisibility(View.VISIBLE);

                deviceManagementDoorbellNor.setVisibility(View.VISIBLE);
                // The cap label text is set again each time the row is shown so it follows the
                // current language.
                deviceManagementDoorbellCapText.setLocalText(getResources().getString(R.string.device_managent_doorbell_cap));
                deviceManagementDoorbellCapLine.setVisibility(View.VISIBLE);
                deviceManagementDoorbellCapText.setVisibility(View.VISIBLE);

                deviceManagementDoorbellCapNor.setVisibility(View.VISIBLE);
            } else {
                deviceManagementDoorbellNumber.setVisibility(View.GONE);
                deviceManagementDoorbell.setVisibility(View.GONE);
                deviceManagementDoorbellLine.setVisibility(View.GONE);

                deviceManagementDoorbellNor.setVisibility(View.GONE);
                deviceManagementDoorbellCapLine.setVisibility(View.GONE);
                deviceManagementDoorbellCapText.setVisibility(View.GONE);

                deviceManagementDoorbellCapNor.setVisibility(View.GONE);
            }

            if (multiDataEntry.getResult().getWireless_siren() > 0) {
                deviceManagementWirelessNumber.setText(multiDataEntry.getResult().getWireless_siren() + "");
                deviceManagementWirelessNumber.setVisibility(View.VISIBLE);
            } else {
                deviceManagementWirelessNumber.setVisibility(View.GONE);
            }
            if (multiDataEntry.getResult().getRc_keypad() > 0) {
                deviceManagementKeypadNumber.setText(multiDataEntry.getResult().getRc_keypad() + "");
                deviceManagementKeypadNumber.setVisibility(View.VISIBLE);
            } else {
                deviceManagementKeypadNumber.setVisibility(View.GONE);
            }
            // The other-plugin count is never shown
            if (multiDataEntry.getResult().getThird_party_accessory() > 0) {
                deviceManagementOtherPluginNumber.setVisibility(View.GONE);
            } else {
                deviceManagementOtherPluginNumber.setVisibility(View.GONE);
            }
        } else {
            deviceManagementKeypadNumber.setVisibility(View.GONE);
            deviceManagementWirelessNumber.setVisibility(View.GONE);
            deviceManagementSecurityNumber.setVisibility(View.GONE);
            deviceManagementOtherPluginNumber.setVisibility(View.GONE);

            deviceManagementDoorSensorNumber.setVisibility(View.GONE);

        }
        // The member total uses INVISIBLE rather than GONE when zero, so the avatars beside it
        // keep their position.
        if (multiDataEntry.getResult().getMember_setting().getMember_total() > 0) {
            deviceManagementMemberNumber.setText(multiDataEntry.getResult().getMember_setting().getMember_total() + "");
            deviceManagementMemberNumber.setVisibility(View.VISIBLE);
        } else {
            deviceManagementMemberNumber.setVisibility(View.INVISIBLE);
        }
        // Up to three avatars are filled from the first entries of the member list. For example,
        // with size 2, avatars 1 and 2 are drawn and the size >= 3 test fails, so avatar 3 is
        // hidden. With size 0 all three are hidden, and the else branches hide 2 and 3 again.
        int size = multiDataEntry.getResult().getMember_setting().getMember_info().size();
        if (size <= 0) {
            deviceManagementMemberAvatar1.setVisibility(View.GONE);
            deviceManagementMemberAvatar2.setVisibility(View.GONE);
            deviceManagementMemberAvatar3.setVisibility(View.GONE);

        }
        if (size >= 1) {
            // A member without a photo gets a text drawable built from the name. The last argument
            // is true when the name equals the logged-in user's uid, so that member can be drawn
            // differently. The drawable is sized square to the avatar's layout height.
            if (TextUtils.isEmpty(multiDataEntry.getResult().getMember_setting().getMember_info().get(0).getPhoto())) {
                String name = multiDataEntry.getResult().getMember_setting().getMember_info().get(0).getName();
                TextDrawable textDrawable = ImageUtil
                        .getBaseTextDrawable(getDelegateActivity(), name, UserManager.getInstance().getUser().getResult().getUid().equals(name));
                int size2Px = deviceManagementMemberAvatar1.getLayoutParams().height;
                deviceManagementMemberAvatar1.setBaseTextDrawable(textDrawable, size2Px, size2Px);
            } else {
                // A photo value is a path relative to ServerConfig.imageHost, so it is joined to
                // the host before ImageLoader fetches it into the avatar.
                String header = multiDataEntry.getResult().getMember_setting().getMember_info().get(0).getPhoto();
                ImageLoader.getInstance().displayImage(ServerConfig.imageHost + header, deviceManagementMemberAvatar1);
            }
            deviceManagementMemberAvatar1.setVisibility(View.VISIBLE);

        } else {
            deviceManagementMemberAvatar2.setVisibility(View.GONE);
            deviceManagementMemberAvatar3.setVisibility(View.GONE);
        }
        if (size >= 2) {
            // Same rule as the first avatar, applied to the second member entry.
            if (TextUtils.isEmpty(multiDataEntry.getResult().getMember_setting().getMember_info().get(1).getPhoto())) {
                String name = multiDataEntry.getResult().getMember_setting().getMember_info().get(1).getName();
                TextDrawable textDrawable = ImageUtil
                        .getBaseTextDrawable(getDelegateActivity(), name, UserManager.getInstance().getUser().getResult().getUid().equals(name));
                int size2Px = deviceManagementMemberAvatar2.getLayoutParams().height;
                deviceManagementMemberAvatar2.setBaseTextDrawable(textDrawable, size2Px, size2Px);
            } else {
                String header = multiDataEntry.getResult().getMember_setting().getMember_info().get(1).getPhoto();
                ImageLoader.getInstance().displayImage(ServerConfig.imageHost + header, deviceManagementMemberAvatar2);
            }
            deviceManagementMemberAvatar2.setVisibility(View.VISIBLE);

        } else {
            deviceManagementMemberAvatar2.setVisibility(View.GONE);
            deviceManagementMemberAvatar3.setVisibility(View.GONE);
        }
        if (size >= 3) {
            // Same rule again for the third member entry; members after the third are never drawn.
            if (TextUtils.isEmpty(multiDataEntry.getResult().getMember_setting().getMember_info().get(2).getPhoto())) {
                String name = multiDataEntry.getResult().getMember_setting().getMember_info().get(2).getName();
                TextDrawable textDrawable = ImageUtil
                        .getBaseTextDrawable(getDelegateActivity(), name, UserManager.getInstance().getUser().getResult().getUid().equals(name));
                int size2Px = deviceManagementMemberAvatar3.getLayoutParams().height;
                deviceManagementMemberAvatar3.setBaseTextDrawable(textDrawable, size2Px, size2Px);
            } else {
                String header = multiDataEntry.getResult().getMember_setting().getMember_info().get(2).getPhoto();
                ImageLoader.getInstance().displayImage(ServerConfig.imageHost + header, deviceManagementMemberAvatar3);
            }
            deviceManagementMemberAvatar3.setVisibility(View.VISIBLE);

        } else {
            deviceManagementMemberAvatar3.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Labels are set first because updataUI also decides the camera and plugin rows. Avatars
        // and the member total start hidden and stay so until updateDeviceSummary runs from
        // setUserVisibleHint or a successful GetAllDataEvent. The add-layout touch listener is
        // attached last, after the layout's visibility has been decided.
        updataUI();
        deviceManagementMemberAvatar1.setVisibility(View.GONE);
        deviceManagementMemberAvatar2.setVisibility(View.GONE);
        deviceManagementMemberAvatar3.setVisibility(View.GONE);
        deviceManagementMemberNumber.setVisibility(View.INVISIBLE);
        updateAccessoryVisibility();
        updateTuyaCounts();
        updateSettingHint();
        deviceManagementAddLayout.setOnTouchListener(new AddLayoutTouchListener(this));
    }


    /**
     * Hides the hint when a user exists and that user's result reports isIsbind. Otherwise the
     * localized hint is followed by a second localized string that works as a link.
     */
    private void updateSettingHint() {
        if (UserManager.getInstance().checkHasUser() && UserManager.getInstance().getUser().getResult().isIsbind()) {
            deviceSetttingHint.setVisibility(View.GONE);
        } else {

            String hint = StringResUtils.getLocalizedString(getResources().getString(R.string.device_settting_hint));
            String hintSet = StringResUtils.getLocalizedString(getResources().getString(R.string.device_settting_hint_set));
            // setText replaces whatever was there before the link is appended. Because of this,
            // the repeated calls from the language, uid and data events do not stack several
            // copies of the link.
            deviceSetttingHint.setText(hint);
            SpannableString spanableInfo = new SpannableString(hintSet);
            // The span covers the whole second string, from 0 to its length. EXCLUSIVE_EXCLUSIVE
            // keeps it from growing over text added later.
            spanableInfo.setSpan(new BindAccountSpan(this), 0, hintSet.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceSetttingHint.setHighlightColor(Color.BLUE);
            deviceSetttingHint.append(spanableInfo);
            // Without LinkMovementMethod the TextView does not send taps to the clickable span.
            // The blue highlight colour is what shows while the link is pressed.
            deviceSetttingHint.setMovementMethod(LinkMovementMethod.getInstance());
            deviceSetttingHint.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Switches whole rows by the cached permission. When the entry and its result exist and the
     * permission is not 30, the accessory rows, home-arm, advanced and add sections are hidden. In
     * every other case they are shown, including when no entry is cached yet. Heart rows and the
     * other-plugin label are hidden in both branches.
     */
    private void updateAccessoryVisibility() {
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null && UserManager.getInstance().getMultiDataEntry().getResult().getPermission() != 30) {
            deviceManagementSecurityAccessories.setVisibility(View.GONE);
            deviceManagementSecurityNumber.setVisibility(View.GONE);
            deviceManagementSecurityLine.setVisibility(View.GONE);
            deviceManagementSecurityNor.setVisibility(View.GONE);

            deviceManagementDoorSensor.setVisibility(View.GONE);
            deviceManagementDoorSensorNumber.setVisibility(View.GONE);
            deviceManagementDoorSensorLine.setVisibility(View.GONE);
            deviceManagementDoorSensorNor.setVisibility(View.GONE);

            deviceManagementWireless.setVisibility(View.GONE);
            deviceManagementWirelessLine.setVisibility(View.GONE);
            deviceManagementWirelessNor.setVisibility(View.GONE);
            deviceManagementWirelessNumber.setVisibility(View.GONE);

            deviceManagementKeypad.setVisibility(View.GONE);
            deviceManagementKeypadNor.setVisibility(View.GONE);
            deviceManagementKeypadNumber.setVisibility(View.GONE);

            deviceManagementDoorbell.setVisibility(View.GONE);
            deviceManagementDoorbellNor.setVisibility(View.GONE);
            deviceManagementDoorbellNumber.setVisibility(View.GONE);

            deviceManagementDoorbellLine.setVisibility(View.GONE);

            deviceManagementOtherPlugin.setVisibility(View.GONE);
            deviceManagementOtherPluginNor.setVisibility(View.GONE);
            deviceManagementOtherPluginNumber.setVisibility(View.GONE);
            deviceManagementOtherPluginLine.setVisibility(View.GONE);

            deviceManagementHomeArmLabelLayout.setVisibility(View.GONE);
            deviceManagementHomeArmLayout.setVisibility(View.GONE);

            deviceManagementAdvancedLabelLayout.setVisibility(View.GONE);
            deviceManagementAdvancedLayout.setVisibility(View.GONE);

            deviceManagementAddLayout.setVisibility(View.GONE);
            deviceManagementAddDownline.setVisibility(View.GONE);
            deviceManagementHeart.setVisibility(View.GONE);
            deviceManagementHeartLine.setVisibility(View.GONE);
            deviceManagementHeartNor.setVisibility(View.GONE);
            deviceManagementHeartNumber.setVisibility(View.GONE);

        } else {
            deviceManagementSecurityAccessories.setVisibility(View.VISIBLE);
            deviceManagementSecurityLine.setVisibility(View.VISIBLE);
            deviceManagementSecurityNor.setVisibility(View.VISIBLE);


            deviceManagementDoorSensor.setVisibility(View.VISIBLE);
            deviceManagementDoorSensorLine.setVisibility(View.VISIBLE);
            deviceManagementDoorSensorNor.setVisibility(View.VISIBLE);

            deviceManagementWireless.setVisibility(View.VISIBLE);
            deviceManagementWirelessLine.setVisibility(View.VISIBLE);
            deviceManagementWirelessNor.setVisibility(View.VISIBLE);

            deviceManagementKeypad.setVisibility(View.VISIBLE);
            deviceManagementKeypadNor.setVisibility(View.VISIBLE);


            deviceManagementPlugLine.setVisibility(View.VISIBLE);

            deviceManagementDoorbell.setVisibility(View.VISIBLE);
            deviceManagementDoorbellNor.setVisibility(View.VISIBLE);

            deviceManagementDoorbellLine.setVisibility(View.VISIBLE);

            // In the shown branch the keypad divider and the other-plugin label and arrow stay
            // hidden, while the other-plugin divider is shown.
            deviceManagementKeypadLine.setVisibility(View.GONE);
            deviceManagementOtherPlugin.setVisibility(View.GONE);
            deviceManagementOtherPluginLine.setVisibility(View.VISIBLE);
            deviceManagementOtherPluginNor.setVisibility(View.GONE);

            deviceManagementHeart.setVisibility(View.GONE);
            deviceManagementHeartLine.setVisibility(View.GONE);
            deviceManagementHeartNor.setVisibility(View.GONE);
            deviceManagementHeartNumber.setVisibility(View.GONE);

            deviceManagementHomeArmLabelLayout.setVisibility(View.VISIBLE);
            deviceManagementHomeArmLayout.setVisibility(View.VISIBLE);

            deviceManagementAdvancedLabelLayout.setVisibility(View.VISIBLE);
            deviceManagementAdvancedLayout.setVisibility(View.VISIBLE);


            deviceManagementAddLayout.setVisibility(View.VISIBLE);
            deviceManagementAddDownline.setVisibility(View.VISIBLE);

            // Badges are only refreshed when an entry exists. With no cache the rows appear, but
            // each badge keeps whatever visibility it had before. The camera badge is not handled
            // here; UpdataIpcSell and updateDeviceSummary cover it.
            if (UserManager.getInstance().getMultiDataEntry() != null) {
                if (UserManager.getInstance().getMultiDataEntry().getResult().getRc_keypad() > 0) {

                    deviceManagementKeypadNumber.setText(UserManager.getInstance().getMultiDataEntry().getResult().getRc_keypad() + "");
                    deviceManagementKeypadNumber.setVisibility(View.VISIBLE);
                } else {
                    deviceManagementKeypadNumber.setVisibility(View.GONE);
                }
                // Same doorbell and doorbell cap rule as in updateDeviceSummary: with a count of
                // zero or less, the rows are hidden along with the badge.
                if (UserManager.getInstance().getMultiDataEntry().getResult().getDoorbell() > 0) {

                    deviceManagementDoorbellNumber.setText(UserManager.getInstance().getMultiDataEntry().getResult().getDoorbell() + "");
                    deviceManagementDoorbellNumber.setVisibility(View.VISIBLE);
                    deviceManagementDoorbell.setVisibility(View.VISIBLE);
                    deviceManagementDoorbellLine.setVisibility(View.VISIBLE);

                    deviceManagementDoorbellNor.setVisibility(View.VISIBLE);
                    deviceManagementDoorbellCapText.setLocalText(getResources().getString(R.string.device_managent_doorbell_cap));
                    deviceManagementDoorbellCapLine.setVisibility(View.VISIBLE);
                    deviceManagementDoorbellCapText.setVisibility(View.VISIBLE);

                    deviceManagementDoorbellCapNor.setVisibility(View.VISIBLE);
                } else {
                    deviceManagementDoorbellNumber.setVisibility(View.GONE);
                    deviceManagementDoorbell.setVisibility(View.GONE);
                    deviceManagementDoorbellLine.setVisibility(View.GONE);

                    deviceManagementDoorbellNor.setVisibility(View.GONE);
                    deviceManagementDoorbellCapLine.setVisibility(View.GONE);
                    deviceManagementDoorbellCapText.setVisibility(View.GONE);

                    deviceManagementDoorbellCapNor.setVisibility(View.GONE);
                }

                if (UserManager.getInstance().getMultiDataEntry().getResult().getSecurity_accessories() > 0) {

                    deviceManagementSecurityNumber.setText(UserManager.getInstance().getMultiDataEntry().getResult().getSecurity_accessories() + "");
                    deviceManagementSecurityNumber.setVisibility(View.VISIBLE);
                } else {
                    deviceManagementSecurityNumber.setVisibility(View.GONE);
                }

                if (UserManager.getInstance().getMultiDataEntry().getResult().getWireless_siren() > 0) {

                    deviceManagementWirelessNumber.setText(UserManager.getInstance().getMultiDataEntry().getResult().getWireless_siren() + "");
                    deviceManagementWirelessNumber.setVisibility(View.VISIBLE);
                } else {
                    deviceManagementWirelessNumber.setVisibility(View.GONE);
                }
                if (UserManager.getInstance().getMultiDataEntry().getResult().getSmart_plug() > 0) {

                    deviceManagementSmartNumber.setText(UserManager.getInstance().getMultiDataEntry().getResult().getSmart_plug() + "");
                    deviceManagementSmartNumber.setVisibility(View.VISIBLE);
                } else {
                    deviceManagementSmartNumber.setVisibility(View.GONE);
                }

                // The other-plugin count is never shown
                if (UserManager.getInstance().getMultiDataEntry().getResult().getThird_party_accessory() > 0) {
                    deviceManagementOtherPluginNumber.setVisibility(View.GONE);
                } else {
                    deviceManagementOtherPluginNumber.setVisibility(View.GONE);
                }
                if (UserManager.getInstance().getMultiDataEntry().getResult().getDoorwin() > 0) {

                    deviceManagementDoorSensorNumber.setText(UserManager.getInstance().getMultiDataEntry().getResult().getDoorwin() + "");
                    deviceManagementDoorSensorNumber.setVisibility(View.VISIBLE);
                } else {
                    deviceManagementDoorSensorNumber.setVisibility(View.GONE);
                }
            }

        }


    }

    // Body run by DeviceSettingAspectClosure: proceeds into updataUI, which sets the labels.
    static final void setLocalizedLabels(DeviceSettingFragment fragment, org.aspectj.lang.JoinPoint joinPoint) {
        fragment.updataUI();
    }

    /**
     * Re-applies every static label from string resources through setLocalText, then refreshes the
     * camera row and the plugin entry. The language, plugin and data events call it again, so any
     * label added to the layout must be set here to follow language changes.
     */
    private void updataUI() {
        deviceManagementLabel.setLocalText(getResources().getString(R.string.device_management_label));
        deviceManagementShareDevice.setLocalText(getResources().getString(R.string.device_managent_share_device));
        deviceManagementMemberSetting.setLocalText(getResources().getString(R.string.device_managent_member_setting));
        deviceManagementAccessoriesLabel.setLocalText(getResources().getString(R.string.device_management_accessories_label));
        deviceManagementIpCamera.setLocalText(getResources().getString(R.string.device_managent_ip_camera));
        deviceManagementSmartPlug.setLocalText(getResources().getString(R.string.device_managent_smart_plug));
        deviceManagementTuyaSmartPlug.setLocalText(getResources().getString(R.string.tuya_smart_plugin));
        deviceManagementTuyaLight.setLocalText(getResources().getString(R.string.tuya_color_light));

        deviceManagementSecurityAccessories.setLocalText(getResources().getString(R.string.device_managent_security_accessories));

        deviceManagementHeart.setLocalText(getResources().getString(R.string.device_managent_heart_bit));
        deviceManagementWireless.setLocalText(getResources().getString(R.string.device_managent_wireless));
        deviceManagementKeypad.setLocalText(getResources().getString(R.string.device_managent_keypad));
        deviceManagementDoorbell.setLocalText(getResources().getString(R.string.device_managent_doorbell));
        deviceManagementOtherPlugin.setLocalText(getResources().getString(R.string.device_managent_other_plugin));
        deviceManagementSafeLabel.setLocalText(getResources().getString(R.string.device_management_safe_label));
        deviceManagementHomeArmLabel.setLocalText(getResources().getString(R.string.device_management_home_label));
        deviceManagementAdvancedLabel.setLocalText(getResources().getString(R.string.device_management_advanced_label));

        deviceManagementSetUp.setLocalText(getResources().getString(R.string.more));
        deviceManagementIncreaseLabel.setLocalText(getResources().getString(R.string.device_management_increase_label));
        deviceManagementContacts.setLocalText(getResources().getString(R.string.device_managent_contacts));
        deviceManagementAddText.setLocalText(getResources().getString(R.string.device_management_add));
        deviceManagementHomeArmText.setLocalText(getResources().getString(R.string.device_managent_home_arm));
        deviceManagementDoorSensor.setLocalText(getResources().getString(R.string.device_management_door_sensor));
        deviceManagementReadyToArm.setLocalText(getResources().getString(R.string.ready_to_arm));

        // Runs before the plugin check so the camera row is settled even when the plugin branch
        // finds no bundle.
        UpdataIpcSell();
        // The plugin entry is shown only when the bundle is present and the hardware version
        // supports it
        if (FileUtil2.isFileExists(StoragePaths.pluginDir + "main.jsbundle") && UserManager.getInstance().getMultiDataEntry() != null) {
            // Only the part of the hardware version before the first "/" is passed to
            // checkShowPlugin. A value such as "A/B" gives "A", and a value with no "/" is passed
            // whole.
            String currentversion = UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getCurrenthardwareversion();
            String[] version = currentversion.split("/");
            if (version.length >= 0 && UserManager.getInstance().checkShowPlugin(version[0])) {
                deviceManagementPluginText.setLocalText(getResources().getString(R.string.device_managent_plugin));
                deviceManagementPluginText.setVisibility(View.VISIBLE);
                deviceManagementPluginNor.setVisibility(View.VISIBLE);
                deviceManagementHomeArmLine.setVisibility(View.VISIBLE);
            } else {
                deviceManagementPluginText.setVisibility(View.GONE);
                deviceManagementPluginNor.setVisibility(View.GONE);
                deviceManagementHomeArmLine.setVisibility(View.GONE);
            }
        } else {
            deviceManagementPluginText.setVisibility(View.GONE);
            deviceManagementPluginNor.setVisibility(View.GONE);
            deviceManagementHomeArmLine.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until an entry is cached. It then shows the camera row, its divider and its
     * arrow. The badge's visibility follows the cached count, but its text is written only by
     * updateDeviceSummary and handleDeviceResult.
     */
    public void UpdataIpcSell() {
        if (UserManager.getInstance().getMultiDataEntry() != null) {
            deviceManagementIpCamera.setVisibility(View.VISIBLE);
            if (UserManager.getInstance().getMultiDataEntry().getResult().getIpc_camera() > 0) {
                deviceManagementCameraNumber.setVisibility(View.VISIBLE);
            } else {
                deviceManagementCameraNumber.setVisibility(View.GONE);
            }


            deviceManagementIpLine.setVisibility(View.VISIBLE);
            deviceManagementCameraNor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tuya data changes are not part of the cached entry, so the Tuya badges are recounted from
     * the SDK list on this event and on TuyaListChange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TuyaUpdata tuyaUpdata) {
        updateTuyaCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TuyaListChange tuyaListChange) {
        updateTuyaCounts();
    }

    /**
     * Tuya counts come from the SDK's device list, not from the cached entry, so they are refreshed
     * on their own events. getTuyaDataByType with ServerConfig.tuyaPlugProductIds gives the plug
     * list and with ServerConfig.tuyaLightProductIds the light list. A zero count hides the badge.
     */
    private void updateTuyaCounts() {
        List<DeviceBean> allData = TuyaUser.getDeviceInstance().getDevList();
        List<DeviceBean> tuyaSmartPluginList = UserManager.getInstance().getTuyaDataByType(ServerConfig.tuyaPlugProductIds, allData);
        List<DeviceBean> tuyaLightList = UserManager.getInstance().getTuyaDataByType(ServerConfig.tuyaLightProductIds, allData);
        // A list of any size greater than zero shows its size as the badge text; for example,
        // three matching plugs show "3".
        if (tuyaSmartPluginList.size() > 0) {
            deviceManagementTuyaSmartPluginNumber.setVisibility(View.VISIBLE);
            deviceManagementTuyaSmartPluginNumber.setText(tuyaSmartPluginList.size() + "");
        } else {
            deviceManagementTuyaSmartPluginNumber.setVisibility(View.GONE);
        }
        if (tuyaLightList.size() > 0) {
            deviceManagementTuyaLightNumber.setVisibility(View.VISIBLE);
            deviceManagementTuyaLightNumber.setText(tuyaLightList.size() + "");
        } else {
            deviceManagementTuyaLightNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing happens on dismissal or cancel; the sheet reference in actionSheet is kept.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 and 1 start the camera and gallery flows. Any other index, including 2, opens
        // the tiggle device page.
        if (index == 0) {
            openQrScanner();
        } else if (index == 1) {
            toDecodeQRfromMedia();
        } else {
            openTiggleDevice();
        }

    }

    private void openTiggleDevice() {
        getDelegateActivity().addCommonFragment(TiggleDeviceFragment.newInstance());
    }

    /**
     * Opens the smart plug list under the same isNavigationAllowed guard as the camera list.
     */
    @OnClick({R.id.device_managent_smart_plug, R.id.device_management_smart_plug})
    public void toSmartPlugsList() {
        if (isNavigationAllowed())
            getDelegateActivity().addCommonFragment(SmartPlugsListFragment.newInstance());
    }

    /**
     * Opens the contacts list; the contacts label and its arrow share this handler.
     */
    @OnClick({R.id.device_management_contacts, R.id.device_management_contacts_nor})
    public void toMemberList() {
        if (isNavigationAllowed())
            getDelegateActivity().addCommonFragment(ContactsListFragment.newInstance());
    }

    private void openQrScanner() {
        // The extra is_add_device is false. The ScanQREvent handler below only acts on events
        // whose isAddDevice is false. onActivityResult here does not process request code 502.
        getMainActivity().setNotNeedToLogin(true);
        Intent intent = new Intent(getDelegateActivity(), ScannerActivity.class);
        intent.putExtra("is_add_device", false);
        startActivityForResult(intent, 502);
    }

    public void toDecodeQRfromMedia() {
        getMainActivity().setNotNeedToLogin(true);
        // ACTION_PICK on external image content lets the user choose one image; its Uri comes back
        // under request code 501.
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 501);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The login flag is set for every result, whatever the request code, before the code is
        // checked.
        getMainActivity().setNotNeedToLogin(true);
        if (requestCode == 501) {
            // A null Intent, such as when the picker is cancelled, ends handling without a toast.
            if (data == null) return;
            Uri originalUri = data.getData();
            // Decodes a QR code from the picked image. A decoded text is posted as a ScanQREvent
            // with isAddDevice false. This fragment is registered, so it receives that event
            // itself and the gallery path joins the same handler as other scan events. An image
            // without a readable code shows the error toast.
            Result result = (new QrImageScanner(getDelegateActivity())).scanningImageByUri(originalUri);
            if (result != null) {

                EventBus.getDefault().post(new ScanQREvent(false, result.getText()));
            }else
                showErrorToast();
        }
    }

    /**
     * Which share sheet appears depends on the cached permission. At 30 it has three options,
     * handled by ShareQrDialogListener. At 20 it has two, handled by ShareQrShortDialogListener.
     * Any other value shows nothing.
     */
    @OnClick({R.id.device_management_shareent_share, R.id.device_management_share_nor})
    public void toShareDevice() {
        if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 30) {
            ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                    .setTitle(false)
                    .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                    .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_admin)),
                            StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_user)),
                            StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_guest)))
                    .setCancelableOnTouchOutside(true).setListener(new ShareQrDialogListener(this)).show();
        } else if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 20) {
            ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                    .setTitle(false)
                    .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                    .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_user)),
                            StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_guest)))
                    .setCancelableOnTouchOutside(true).setListener(new ShareQrShortDialogListener(this)).show();
        }
    }

    @OnClick(R.id.device_management_home_arm_layout)
    public void toHomeArmStatus() {
        // Passes false to the home-arm definition page.
        getDelegateActivity().addCommonFragment(DefineHomeArmFragment.newInstance(false));
    }

    @OnClick({R.id.device_management_safe_setting, R.id.device_management_safe_label})
    public void toSafeSetting() {
        // The safe settings label and row share this handler.
        getDelegateActivity().addCommonFragment(SafeSettingFragment.newInstance());

    }


    private boolean isNavigationAllowed() {
        return true;
    }

    /**
     * The system may call this before onCreateView, when the bound fields are still null. The
     * summary is redrawn on every switch to visible so the badges follow the cache after changes
     * made on other pages.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (UserManager.getInstance().checkHasUser() && UserManager.getInstance().getMultiDataEntry() != null) {
                // Views are not bound yet before onCreateView
                if (deviceManagementKeypadNumber != null)
                    updateDeviceSummary(UserManager.getInstance().getMultiDataEntry());
            }
        }
    }

    @Subscribe
    public void onEvent(GetAllDataEvent getAllDataEvent) {
        if (getAllDataEvent.isSuccess()) {
            updateDeviceSummary(UserManager.getInstance().getMultiDataEntry());
            updateAccessoryVisibility();
            updateSettingHint();
        }

    }

    /**
     * Without a threadMode this also runs on the posting thread, despite its name. A uid change
     * can change whether the bind hint shows.
     */
    @Subscribe
    public void onEventMainThread(UserUidChangeEvent userUidChangeEvent) {
        updateSettingHint();
    }

    @Subscribe
    public void onEvent(DeleteMember deleteMember) {
        // Redraws from the cached entry, so the member count and avatars show whatever the cache
        // holds when the event arrives.
        updateDeviceSummary(UserManager.getInstance().getMultiDataEntry());
    }

    @Subscribe
    public void onEvent(UpdatePluginNumber updatePluginNumber) {
        // Re-runs the row visibility, which also refreshes the cached accessory badges.
        updateAccessoryVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddAccessoryEvent addAccessoryEvent) {
        // Takes the same path as tapping the add row, permission checks included.
        toAddAccessory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetSOSEvent setSOSEvent) {
        toSosMessage(false);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        // A SET_SOSTEXT result with a different message id falls through to handleDeviceResult,
        // which ignores it because it is neither an add nor a delete.
        if (event.getCmdType().equals("SET_SOSTEXT") && event.getMessageId().equals(messageId))
            closeLoadingFragment();
        else
            handleDeviceResult(event);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQREvent scanQREvent) {
        // Ignores empty results and events flagged isAddDevice. Text starting with "!" is sent to
        // the server together with the current device id, and ScanQrResponseCallback handles the
        // reply after a loading view with a timeout alert is shown. Any other text is parsed on
        // the device by handleScanResult.
        logInfo(scanQREvent.getResult());
        if (!TextUtils.isEmpty(scanQREvent.getResult()) && !scanQREvent.isAddDevice()) {
            if (scanQREvent.getResult().startsWith("!")) {
                showTimeOutLoadinFramgmentWithErrorAlert();
                ApiClient.getApi().getNewQRCodeScan(scanQREvent.getResult(), UserManager.getInstance()
                        .getCurrentDeviceId()).enqueue(new ScanQrResponseCallback(this, scanQREvent));
            } else {
                handleScanResult(scanQREvent.getResult());
            }
        }

    }

    /**
     * Chooses the next page from the scanned JSON. Without a non-empty "t" field, a "wave" of 1
     * opens the network page with the id and the raw text, and any other wave opens the naming
     * page. A non-empty "t" also opens the naming page. For example, {"id":"a","wave":1} goes to
     * the network page and {"id":"a","t":"x"} to the naming page.
     */
    private void handleScanResult(String isSirenAdd) {
        logInfo("isSirenAdd:" + isSirenAdd);
        try {
            JSONObject jsonObject = new JSONObject(isSirenAdd);
            String id = jsonObject.getString("id");
            if (TextUtils.isEmpty(JsonUtils.getString(jsonObject, "t"))) {
                int flag = jsonObject.getInt("wave");
                if (flag == 1) {
                    getDelegateActivity().addCommonFragment(ModifyPlugsNetWorkFragment.newInstance(id, true,
                            isSirenAdd, 0));
                } else {
                    PlugsFragmentNavigator.getInstance().toModifyPlugsNameFragment("", isSirenAdd, true, true);

                }
            } else {
                PlugsFragmentNavigator.getInstance().toModifyPlugsNameFragment("", isSirenAdd, true, true);
            }
        } catch (Exception e) {
            // Any failure, such as text that is not JSON or a missing "id" or "wave", still opens
            // the naming page with the raw text, so a scan never ends without a page.
            PlugsFragmentNavigator.getInstance().toModifyPlugsNameFragment("", isSirenAdd, true, true);
        }
    }

    /**
     * Keeps the cached counts and badges in step with plugin add and delete results. Only the four
     * add and delete command types are handled, and only when the status is 1. The result JSON is
     * mapped to a category code, and the matching counter is incremented or decremented in the
     * cached entry before the badge is updated.
     */
    private void handleDeviceResult(DeviceResultEvent event) {
        boolean isAdd = false;
        if ("ADD_PLUGIN".equals(event.getCmdType()) || "ADD_NEWASKPLUGIN".equals(event.getCmdType())) {
            isAdd = true;
        } else if ("DELETE_PLUGIN".equals(event.getCmdType()) || "DELETE_NEWASKPLUGIN".equals(event.getCmdType())) {
            isAdd = false;
        } else {
            return;
        }
        if (event.getStatus() == 1) {
            try {
                JSONObject jsonObject = new JSONObject(event.getReslut());
                // Starts at 0, which selects the security accessory counter. A new-style plugin
                // whose stype matches neither list therefore counts as a security accessory.
                int ctype = 0;
                // New-style plugins are classified by their stype, the others by their category
                if ("DELETE_NEWASKPLUGIN".equals(event.getCmdType()) || "ADD_NEWASKPLUGIN".equals(event.getCmdType())) {
                    // stype "21" or "22" maps to 4 (wireless siren counter); "11", "16", "19" or
                    // "1C" maps to 111 (door sensor counter).
                    if ("21".equals(JsonUtils.getString(jsonObject, "stype")) || "22".equals(JsonUtils.getString(jsonObject, "stype"))) {
                        ctype = 4;
                    } else if ("11".equals(JsonUtils.getString(jsonObject, "stype")) || "16".equals(JsonUtils.getString(jsonObject, "stype")) || "19".equals(JsonUtils.getString(jsonObject, "stype")) || "1C".equals(JsonUtils.getString(jsonObject, "stype"))) {
                        ctype = 111;
                    }
                } else {
                    // Older plugins use their "category" field. A plugin whose stored type name is
                    // a vibration or door-window sensor is moved to 111, so it counts under door
                    // sensors instead of its category. A missing "category" or "pluginid" throws
                    // JSONException, and no count changes.
                    ctype = jsonObject.getInt("category");
                    String sType = UserManager.getInstance().getSTypeByID(jsonObject.getString("pluginid"));
                    if ("Vibration Sensor".equals(sType) || "Door Window Sensor".equals(sType))
                        ctype = 111;
                }
                // Codes 0, 1, 2, 3, 4, 11 and 111 each own one counter; any other code leaves
                // every count unchanged.
                if (ctype == 0) {
                    int numebr = UserManager.getInstance().getMultiDataEntry().getResult().getSecurity_accessories();
                    if (isAdd) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setSecurity_accessories(numebr + 1);
                        deviceManagementSecurityNumber.setText((numebr + 1) + "");
                        deviceManagementSecurityNumber.setVisibility(View.VISIBLE);
                    } else {
                        // The decrement is stored without a lower bound. With a cached count of 0,
                        // a delete stores -1 and hides the badge; with 2 it stores 1 and shows
                        // "1".
                        UserManager.getInstance().getMultiDataEntry().getResult().setSecurity_accessories(numebr - 1);
                        if (numebr - 1 <= 0) {
                            deviceManagementSecurityNumber.setVisibility(View.GONE);
                        } else {
                            deviceManagementSecurityNumber.setText((numebr - 1) + "");
                            deviceManagementSecurityNumber.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (ctype == 2) {
                    int numebr = UserManager.getInstance().getMultiDataEntry().getResult().getIpc_camera();
                    if (isAdd) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setIpc_camera(numebr + 1);
                        deviceManagementCameraNumber.setText((numebr + 1) + "");
                        deviceManagementCameraNumber.setVisibility(View.VISIBLE);
                    } else {
                        UserManager.getInstance().getMultiDataEntry().getResult().setIpc_camera(numebr - 1);
                        if (numebr - 1 <= 0) {
                            deviceManagementCameraNumber.setVisibility(View.GONE);
                        } else {
                            deviceManagementCameraNumber.setText((numebr - 1) + "");
                            deviceManagementCameraNumber.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (ctype == 1) {
                    int numebr = UserManager.getInstance().getMultiDataEntry().getResult().getRc_keypad();
                    if (isAdd) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setRc_keypad(numebr + 1);
                        deviceManagementKeypadNumber.setText((numebr + 1) + "");
                        deviceManagementKeypadNumber.setVisibility(View.VISIBLE);
                    } else {
                        UserManager.getInstance().getMultiDataEntry().getResult().setRc_keypad(numebr - 1);
                        if (numebr - 1 <= 0) {
                            deviceManagementKeypadNumber.setVisibility(View.GONE);
                        } else {
                            deviceManagementKeypadNumber.setText((numebr - 1) + "");
                            deviceManagementKeypadNumber.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (ctype == 3) {
                    int numebr = UserManager.getInstance().getMultiDataEntry().getResult().getSmart_plug();
                    if (isAdd) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setSmart_plug(numebr + 1);
                        deviceManagementSmartNumber.setText((numebr + 1) + "");
                        deviceManagementSmartNumber.setVisibility(View.VISIBLE);
                    } else {
                        UserManager.getInstance().getMultiDataEntry().getResult().setSmart_plug(numebr - 1);
                        if (numebr - 1 <= 0) {
                            deviceManagementSmartNumber.setVisibility(View.GONE);
                        } else {
                            deviceManagementSmartNumber.setText((numebr - 1) + "");
                            deviceManagementSmartNumber.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (ctype == 4) {
                    int numebr = UserManager.getInstance().getMultiDataEntry().getResult().getWireless_siren();
                    if (isAdd) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setWireless_siren(numebr + 1);
                        deviceManagementWirelessNumber.setText((numebr + 1) + "");
                        deviceManagementWirelessNumber.setVisibility(View.VISIBLE);
                    } else {
                        UserManager.getInstance().getMultiDataEntry().getResult().setWireless_siren(numebr - 1);
                        if (numebr - 1 <= 0) {
                            deviceManagementWirelessNumber.setVisibility(View.GONE);
                        } else {
                            deviceManagementWirelessNumber.setText((numebr - 1) + "");
                            deviceManagementWirelessNumber.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (ctype == 11) {
                    // Doorbell changes also toggle the doorbell and doorbell cap rows. Going from
                    // 0 to 1 reveals them, and going from 1 to 0 hides them, matching the rule in
                    // updateDeviceSummary.
                    int numebr = UserManager.getInstance().getMultiDataEntry().getResult().getDoorbell();
                    if (isAdd) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setDoorbell(numebr + 1);
                        deviceManagementDoorbellNumber.setText((numebr + 1) + "");
                        deviceManagementDoorbellNumber.setVisibility(View.VISIBLE);
                        deviceManagementDoorbell.setVisibility(View.VISIBLE);
                        deviceManagementDoorbellLine.setVisibility(View.VISIBLE);

                        deviceManagementDoorbellNor.setVisibility(View.VISIBLE);
                        deviceManagementDoorbellCapText.setLocalText(getResources().getString(R.string.device_managent_doorbell_cap));
                        deviceManagementDoorbellCapLine.setVisibility(View.VISIBLE);
                        deviceManagementDoorbellCapText.setVisibility(View.VISIBLE);

                        deviceManagementDoorbellCapNor.setVisibility(View.VISIBLE);

                    } else {
                        UserManager.getInstance().getMultiDataEntry().getResult().setDoorbell(numebr - 1);
                        if (numebr - 1 <= 0) {
                            deviceManagementDoorbellNumber.setVisibility(View.GONE);
                            deviceManagementDoorbellNumber.setVisibility(View.GONE);
                            deviceManagementDoorbell.setVisibility(View.GONE);
                            deviceManagementDoorbellLine.setVisibility(View.GONE);
                            deviceManagementDoorbellNor.setVisibility(View.GONE);

                            deviceManagementDoorbellCapLine.setVisibility(View.GONE);
                            deviceManagementDoorbellCapText.setVisibility(View.GONE);

                            deviceManagementDoorbellCapNor.setVisibility(View.GONE);
                        } else {
                            deviceManagementDoorbellNumber.setText((numebr - 1) + "");
                            deviceManagementDoorbellNumber.setVisibility(View.VISIBLE);
                            deviceManagementDoorbell.setVisibility(View.VISIBLE);
                            deviceManagementDoorbellLine.setVisibility(View.VISIBLE);

                            deviceManagementDoorbellNor.setVisibility(View.VISIBLE);
                            deviceManagementDoorbellCapText.setLocalText(getResources().getString(R.string.device_managent_doorbell_cap));
                            deviceManagementDoorbellCapLine.setVisibility(View.VISIBLE);
                            deviceManagementDoorbellCapText.setVisibility(View.VISIBLE);

                            deviceManagementDoorbellCapNor.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (ctype == 111) {
                    // The door sensor counter receives both the new-style stype matches and the
                    // older sensor types remapped above.
                    int numebr = UserManager.getInstance().getMultiDataEntry().getResult().getDoorwin();
                    if (isAdd) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setDoorwin(numebr + 1);
                        deviceManagementDoorSensorNumber.setText((numebr + 1) + "");
                        deviceManagementDoorSensorNumber.setVisibility(View.VISIBLE);
                    } else {
                        UserManager.getInstance().getMultiDataEntry().getResult().setDoorwin(numebr - 1);
                        if (numebr - 1 <= 0) {
                            deviceManagementDoorSensorNumber.setVisibility(View.GONE);
                        } else {
                            deviceManagementDoorSensorNumber.setText((numebr - 1) + "");
                            deviceManagementDoorSensorNumber.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed result only prints the stack trace. Counts and badges stay as they
                // were until the next full refresh.
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageUpdata languageUpdata) {
        // The hint is rebuilt along with the labels because its text and link both come from
        // localized strings.
        updataUI();
        updateSettingHint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PluginUpdata pluginUpdata) {
        // updataUI re-checks the plugin bundle and hardware version, so the plugin entry appears
        // or disappears after a plugin update.
        updataUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetAllDataEvent getAllDataEvent) {
        // Runs on the main thread for every GetAllDataEvent, successful or not, and rebuilds
        // labels and the camera and plugin rows.
        updataUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserPermissonUpdata userPermission) {
        // A permission change re-decides which rows the user sees.
        updateAccessoryVisibility();
    }

    @OnClick({R.id.device_managent_door_sensor, R.id.device_management_door_sensor})
    public void toDoorSensor() {
        // The door sensor label and row share this handler.
        getDelegateActivity().addCommonFragment(DoorSensorListFragment.newInstance());
    }

    @OnClick({R.id.device_management_ready_to_arm, R.id.device_management_ready_to_arm_nor})
    public void toReadyToArm() {
        // The ready-to-arm label and its arrow both open the ready-to-arm settings page.
        getDelegateActivity().addCommonFragment(ReadyToArmSettingFragment.newInstance());
    }
}
