/*
 * Shows and controls one light's colour or white mode. On each resume it reads the device id and
 * name from the arguments, looks up the device, registers for its callbacks and builds two tabs
 * over a pager holding a colour page and a white page. Picking a tab while power reads on
 * publishes the matching mode value to the device. Device updates come back through onDpUpdate
 * into updateStatus, which moves the pager to the reported mode and dims the tabs while power is
 * off. Going offline swaps in the offline screen, and removal of the device closes this one.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.TabEntity;
import com.syvazo.model.TuyaLightSwitchChangeEvent;
import com.syvazo.model.TuyaListChange;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.main.adapter.MainPagerAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.MainFragmentViewPager;
import com.syvazo.ui.MyTabLayout;
import com.syvazo.util.Logger;
import com.syvazo.util.StringResUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Device callbacks arrive only between onResume and onPause, because initData registers the
 * listener and onPause unregisters it.
 */
public class TuyaLightNewSettingfragment extends BaseFragment implements IDevListener {

    /**
     * Order matters: index 0 is the colour page and index 1 the white page, matching the pager's
     * fragment order and the positions checked when a tab is picked.
     */
    private String[] tabTitles = {StringResUtils.s("Colored Mode"), StringResUtils.s("White Light Mode")};

    @BindView(R.id.common_bar_right)
    ImageView commonBarRight;
    private String id;
    private String name;

    @BindView(R.id.tuya_light_status)
    LocalTextView tuyaLightStatus;
    @BindView(R.id.layout_offline)
    RelativeLayout layoutOffline;
    @BindView(R.id.tuya_title)
    LocalTextView tuyaTitle;
    @BindView(R.id.setting_back)
    ImageView settingBack;
    @BindView(R.id.setting_tab)
    MyTabLayout settingTab;
    @BindView(R.id.settting_viewpager)
    MainFragmentViewPager setttingViewpager;
    private Unbinder unbinder;
    DeviceBean deviceBean;
    private ArrayList<CustomTabEntity> tabEntities;
    private MainPagerAdapter pagerAdapter;
    TuyaDevice tuyaDevice;
    /**
     * Chooses which data-point keys are read and published; it stays false until initData compares
     * the device's product id.
     */
    private boolean useNewDpCodes = false;

    /**
     * The keys "id" and "name" must match the ones initData reads back from the arguments.
     */
    public static TuyaLightNewSettingfragment newInstance(String id, String name) {
        TuyaLightNewSettingfragment settingfragment = new TuyaLightNewSettingfragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        settingfragment.setArguments(bundle);
        return settingfragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.tuya_color_light_settting_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once for the onDeviceChange subscription.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the device listener is registered again after each onPause
        // removed it, and the tabs are rebuilt each time.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tuyaDevice != null) {
            tuyaDevice.unRegisterDevListener();
        }
    }

    @Override
    public void onDestroyView() {
        Logger.d(TAG, "onDestroyView");
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void initData() {
        super.initData();
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        deviceBean = TuyaUser.getDeviceInstance().getDev(id);
        tuyaDevice = new TuyaDevice(id);
        tuyaDevice.registerDevListener(this);
        // This product uses DP 20 for power and DP 21 for mode instead of 1 and 2
        useNewDpCodes = deviceBean.getProductId().equals("dik6z7of4nailf94");

        tuyaTitle.setLocalText(name);
        commonBarRight.setVisibility(View.VISIBLE);
        tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        settingTab.setTextsize(13);
        settingTab.setTabData(tabEntities);
        // The pager keeps its adapter while the view lives, so the child pages and the page
        // listener are added only on the first resume; the tab listener is simply replaced on
        // later ones.
        boolean firstSetup = setttingViewpager.getAdapter() == null;
        if (firstSetup) {
            ArrayList<BaseFragment> fragments = new ArrayList<>();
            new TuyaColorModeFragment();
            fragments.add(TuyaColorModeFragment.newInstance(id));
            new TuyaWhiteModeFragment();
            fragments.add(TuyaWhiteModeFragment.newInstance(id));
            pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
            setttingViewpager.setAdapter(pagerAdapter);
        }
        settingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setttingViewpager.setCurrentItem(position);
                if (deviceBean == null) {
                    return;
                }
                EventBus.getDefault().post(new TuyaLightSwitchChangeEvent(true));
                String publishCode;
                // For example, with the older keys, picking position 1 publishes {"2": "white"},
                // and with the newer keys {"21": "white"}; when power reads off nothing is
                // published and only a log line is written.
                if (isPowerOn()) {
                    if (position == 0) {
                        publishCode = useNewDpCodes ? "{\"21\": \"colour\"}" : "{\"2\": \"colour\"}";
                    } else {
                        publishCode = useNewDpCodes ? "{\"21\": \"white\"}" : "{\"2\": \"white\"}";
                    }
                    tuyaDevice.publishDps(publishCode, new IControlCallback() {
                        @Override
                        public void onError(String code, String error) {
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                } else {
                    Logger.d(TAG, "IsOff");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        if (firstSetup) {
            setttingViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    i("null?:" + settingTab.getTabCount() + ",position:" + position);

                    try {
                        // Keeps the tab strip in step with swipes; a position outside the tab
                        // count falls back to tab 0.
                        if (position >= 0 && position < settingTab.getTabCount()) {
                            settingTab.setCurrentTab(position);
                        } else {
                            settingTab.setCurrentTab(0);
                        }
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // Runs after setup so the pager opens on the mode the device currently reports.
        updateStatus();

        // Only replaces itself with the offline screen when the delegate activity reports this
        // fragment as the top one.
        if (!deviceBean.getIsOnline() && getDelegateActivity().isFragmentInTop("TuyaLightNewSettingfragment")) {
            getDelegateActivity().addCommonFragment(TuyaLightNewSettingOfflinefragment.newInstance(id, name));
            removeSelf();
        }

    }

    @OnClick(R.id.setting_back)
    public void toBack() {
        removeSelf();
    }

    @OnClick(R.id.common_bar_right)
    public void toEdit() {
        // Opens the edit screen for this existing light (add false) with the delete option shown.
        getMainActivity().addCommonFragment(ModifyTuyaFragment.newInstance(new Builder().setId(deviceBean.getDevId()).setAdd(false).setType("light").setName(deviceBean.getName()).setShowDelete(true)));
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        Logger.d(TAG, "onDpUpdate");
        updateStatus();
    }

    @Override
    public void onRemoved(String devId) {
        Logger.d(TAG, "onRemoved: my is " + id + "remote id is" + devId);
        // Callbacks for other device ids are ignored; only a match closes this screen.
        if (devId.equals(id)) {
            removeSelf();
        }
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        Logger.d(TAG, "onStatusChanged, online is " + online);
        // Same offline swap as in initData; updateStatus still runs afterwards either way.
        if (devId.equals(deviceBean.getDevId()) && !online && getDelegateActivity().isFragmentInTop("TuyaLightNewSettingfragment")) {
            getDelegateActivity().addCommonFragment(TuyaLightNewSettingOfflinefragment.newInstance(id, name));
            removeSelf();
        }
        updateStatus();
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {
        // Takes the fresh name from the device instance for the reported id and shows it as the
        // title.
        deviceBean.setName(TuyaUser.getDeviceInstance().getDev(devId).getName());
        tuyaTitle.setLocalText(deviceBean.getName());
    }

    /**
     * For example, with the older keys, data point "2" equal to "colour" selects page 0, and any
     * other value, including a missing one, selects page 1. It also refreshes the title from the
     * device list. When power reads off, the pager and tabs are disabled and the tabs drawn at
     * half opacity.
     */
    private void updateStatus() {
        Logger.d(TAG, "updataStatus");
        logStatus();
        //初始化tab选择
        if (isColorMode()) {
            Logger.d(TAG, "IsColor");
            setttingViewpager.setCurrentItem(0);
        } else {
            setttingViewpager.setCurrentItem(1);
        }
        deviceBean.setName(TuyaUser.getDeviceInstance().getDev(id).getName());
        tuyaTitle.setLocalText(deviceBean.getName());
        if (!isPowerOn()) {
            Logger.d(TAG, "IsOff");
            setttingViewpager.setEnabled(false);
            settingTab.setEnabled(false);
            settingTab.setAlpha(0.5f);
        } else {
            setttingViewpager.setEnabled(true);
            settingTab.setEnabled(true);
            settingTab.setAlpha(1f);
        }
    }

    private void logStatus() {
        // The mode is logged as !isColorMode, so true here means white mode.
        Logger.d(TAG, " 在线状态：" + deviceBean.getIsOnline() + " 开关状态：" + isPowerOn() + " 模式：" + !isColorMode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChange(TuyaListChange event) {
        // Runs on the main thread; closes this screen once the device is no longer in the device
        // list.
        if (TuyaUser.getDeviceInstance().getDev(id) == null) {
            removeSelf();
        }
    }

    /**
     * Reads the power data point, "20" with the newer keys or "1" otherwise, from the device's
     * current values and casts it to boolean.
     */
    private boolean isPowerOn() {
        if (useNewDpCodes) {
            return (boolean) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("20");
        } else {
            return (boolean) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("1");
        }
    }

    /**
     * Uses "colour".equals so a missing or non-string value counts as white mode.
     */
    private boolean isColorMode() {
        if (useNewDpCodes) {
            return "colour".equals(TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("21"));
        } else {
            return "colour".equals(TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("2"));
        }
    }

}
