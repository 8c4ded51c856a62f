/*
 * Shows one Tuya light, named by the "id" and "name" arguments, while it is offline, and watches
 * it through a TuyaDevice listener. initData reads the arguments, takes the device bean from the
 * SDK cache once and registers the listener. A status change to online, or a data-point update
 * when the cached bean reports online, replaces this screen with TuyaLightNewSettingfragment for
 * the same id and name. The right icon opens ModifyTuyaFragment to edit the device and closes this
 * screen. onDestroyView unregisters the listener before unbinding the views.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.Logger;
import com.syvazo.util.StringResUtils;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaLightNewSettingOfflinefragment extends BaseFragment implements IDevListener {
    /**
     * initData reads these values back under the same "id" and "name" keys.
     */
    public static TuyaLightNewSettingOfflinefragment newInstance(String id, String name) {
        TuyaLightNewSettingOfflinefragment fragment = new TuyaLightNewSettingOfflinefragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.common_bar_right)
    ImageView commonBarRight;
    @BindView(R.id.tuya_light_status)
    LocalTextView tuyaLightStatus;
    @BindView(R.id.layout_offline)
    RelativeLayout layoutOffline;
    @BindView(R.id.tuya_title)
    LocalTextView tuyaTitle;
    @BindView(R.id.setting_back)
    ImageView settingBack;
    private Unbinder unbinder;
    private String[] modeNames = {StringResUtils.getLocalizedString("Colored Mode"), StringResUtils.getLocalizedString("White Light Mode")};
    /**
     * Taken once in initData; updateStatus and toEdit read this same object rather than fetching
     * it again.
     */
    private DeviceBean deviceBean;
    private TuyaDevice device;
    private String id;
    private String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.tuya_color_light_settting_offline_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (device != null) {
            device.unRegisterDevListener();
        }
        unbinder.unbind();
    }

    @Override
    public void initData() {
        super.initData();
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        deviceBean = TuyaUser.getDeviceInstance().getDev(id);
        device = new TuyaDevice(id);
        // From here on, this fragment receives onDpUpdate and onStatusChanged for this id.
        device.registerDevListener(this);
        tuyaTitle.setLocalText(name);
        // The edit icon is always visible on this screen, unlike in the list screen where it
        // depends on permission.
        commonBarRight.setVisibility(View.VISIBLE);
        tuyaLightStatus.setLocalText(getResources().getString(R.string.tuya_plugin_offline));
    }

    @OnClick(R.id.setting_back)
    public void toBack() {
        removeSelf();
    }

    @OnClick(R.id.common_bar_right)
    public void toEdit() {
        // The builder asks for an edit (not add) of a "light" with a delete button. It relies on
        // the bean that initData found for the id.
        getMainActivity().addCommonFragment(ModifyTuyaFragment.newInstance(new Builder().setId(deviceBean.getDevId()).setAdd(false).setType("light").setName(deviceBean.getName()).setShowDelete(true)));
        removeSelf();
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Any data-point change leads to a fresh check of the cached online flag.
        Logger.d(TAG, "onDpUpdate");
        updateStatus();

    }

    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        Logger.d(TAG, "onStatusChanged");
        // When the device comes online, this switches to the online settings screen. updateStatus
        // runs only while the device is still offline.
        if (online) {
            getDelegateActivity().addCommonFragment(TuyaLightNewSettingfragment.newInstance(this.id, this.name));
            removeSelf();
            return;
        }
        updateStatus();
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    /**
     * The online flag comes from the bean captured in initData. When it reads online, this adds
     * the online settings screen and then removes itself, so this one screen is replaced.
     */
    private void updateStatus() {
        logDeviceState();
        boolean isOffline = !deviceBean.getIsOnline();
        if (isOffline) {
            Logger.d(TAG, "IsOffline");
        } else {
            Logger.d(TAG, "IsOnline");
            getDelegateActivity().addCommonFragment(TuyaLightNewSettingfragment.newInstance(this.id, this.name));
            removeSelf();
        }
    }


    private void logDeviceState() {
        // Data point "1" is logged as is, so a missing value is logged as null.
        Logger.d(TAG, " 在线状态：" + deviceBean.getIsOnline() + " 开关状态：" + TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("1") + " 模式：" + TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("2"));
    }
}
