/*
 * Shows the settings screen as a tab strip over a pager that always holds a device-settings page
 * at index 0 and an app-settings page at index 1. The user's permission from UserManager's
 * multi-data entry decides the tabs. A missing entry or result, or permission 10, gives only the
 * app tab; any other case gives both. Permission 10 with loaded data also locks the pager on page
 * 1. Language, data and permission events rebuild the tabs, and becoming visible may prompt for
 * timezone setup.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.GetAllDataEvent;
import com.syvazo.model.LanguageUpdata;
import com.syvazo.model.TabEntity;
import com.syvazo.model.UserPermissonUpdata;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.main.adapter.TabPagerAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.MainFragmentViewPager;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.setting_back)
    ImageView settingBack;
    private Unbinder unbinder;
    @BindView(R.id.setting_tab)
    CommonTabLayout settingTab;
    @BindView(R.id.settting_viewpager)
    MainFragmentViewPager setttingViewpager;

    private TabPagerAdapter pagerAdapter;
    /**
     * Titles are localized when the fragment is constructed. updataUI and refreshTabs rebuild them
     * so a language change shows up.
     */
    private String[] deviceAndAppTitles = new String[]{StringResUtils.getLocalizedString("Device Setting"), StringResUtils.getLocalizedString("App Setting")};
    private String[] appOnlyTitles = new String[]{StringResUtils.getLocalizedString("App Setting")};
    /**
     * This one list is cleared and refilled by initData, updataUI and refreshTabs, then handed
     * back to the tab layout each time.
     */
    private ArrayList<CustomTabEntity> tabEntities;


    public SettingFragment() {
    }

    ;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.settting_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps any MAIN-thread handler from touching tab or pager
        // fields after they are nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void initData() {
        super.initData();
        tabEntities = new ArrayList<>();
        // Permission 10 only gets the app settings tab
        if (UserManager.getInstance().getMultiDataEntry() == null || UserManager.getInstance().getMultiDataEntry().getResult() == null
                || UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 10) {
            // A null entry or null result also lands here, so before data loads the strip shows
            // only the app tab.
            for (int i = 0; i < appOnlyTitles.length; i++) {
                tabEntities.add(new TabEntity(appOnlyTitles[i]));
            }
        } else {
            for (int i = 0; i < deviceAndAppTitles.length; i++) {
                tabEntities.add(new TabEntity(deviceAndAppTitles[i]));
            }
        }
        settingTab.setTextsize(13);
        settingTab.setTabData(tabEntities);
        ArrayList<BaseFragment> list = new ArrayList<>();
        new DeviceSettingFragment();
        // The pager list does not follow the tab count. Both pages are always added, device first
        // at index 0 and app second at index 1.
        list.add(DeviceSettingFragment.newInstance());
        new AppSettingFragment();
        list.add(AppSettingFragment.newInstance());
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), list);
        setttingViewpager.setAdapter(pagerAdapter);
        // This test needs a non-null entry and result. With no data loaded, the tabs show only the
        // app tab while the pager stays on page 0 with sliding enabled.
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null
                && UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 10) {
            setttingViewpager.setCurrentItem(1);
            setttingViewpager.setCanSlide(false);
        } else {
            setttingViewpager.setCurrentItem(0);
            setttingViewpager.setCanSlide(true);
        }
        // Both listeners are added after the initial setCurrentItem, so that first page change is
        // made before they are attached.
        settingTab.setOnTabSelectListener(new SettingTabListener(this));
        setttingViewpager.addOnPageChangeListener(new SettingPageChangeListener(this));
    }

    @OnClick(R.id.setting_back)
    public void toBack() {
        getMainActivity().smoothToHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageUpdata languageUpdata) {
        // A language change rebuilds only the tab titles. The pager's page and sliding state stay
        // as they were.
        updataUI();
    }

    private void updataUI() {
        deviceAndAppTitles = new String[]{StringResUtils.getLocalizedString("Device Setting"), StringResUtils.getLocalizedString("App Setting")};
        appOnlyTitles = new String[]{StringResUtils.getLocalizedString("App Setting")};
        tabEntities.clear();

        if (UserManager.getInstance().getMultiDataEntry() == null || UserManager.getInstance().getMultiDataEntry().getResult() == null
                || UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 10) {
            for (int i = 0; i < appOnlyTitles.length; i++) {
                tabEntities.add(new TabEntity(appOnlyTitles[i]));
            }
        } else {
            for (int i = 0; i < deviceAndAppTitles.length; i++) {
                tabEntities.add(new TabEntity(deviceAndAppTitles[i]));
            }
        }
        settingTab.setTabData(tabEntities);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetAllDataEvent getAllDataEvent) {
        // GetAllDataEvent and UserPermissonUpdata both go to refreshTabs, which rebuilds the tabs
        // and resets the pager.
        refreshTabs();
    }

    /**
     * The method is synchronized on the fragment, and its callers are MAIN-thread subscribers.
     */
    private synchronized void refreshTabs() {
        deviceAndAppTitles = new String[]{StringResUtils.getLocalizedString("Device Setting"), StringResUtils.getLocalizedString("App Setting")};
        appOnlyTitles = new String[]{StringResUtils.getLocalizedString("App Setting")};

        tabEntities.clear();
        if (UserManager.getInstance().getMultiDataEntry() == null || UserManager.getInstance().getMultiDataEntry().getResult() == null
                || UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 10) {
            for (int i = 0; i < appOnlyTitles.length; i++) {
                tabEntities.add(new TabEntity(appOnlyTitles[i]));
            }
        } else {
            for (int i = 0; i < deviceAndAppTitles.length; i++) {
                tabEntities.add(new TabEntity(deviceAndAppTitles[i]));
            }
        }
        settingTab.setTabData(tabEntities);
        // Each refresh moves the pager to page 1, locked, or page 0, slidable, replacing whatever
        // page the user was on.
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null
                && UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 10) {
            setttingViewpager.setCurrentItem(1);
            setttingViewpager.setCanSlide(false);
        } else {
            setttingViewpager.setCurrentItem(0);
            setttingViewpager.setCanSlide(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The prompt runs only when the fragment becomes visible and the loaded result has an
        // empty timezone. The hardware version is split on "/" and its first segment is checked
        // with checkShowPlugin. For example, "A/B" checks "A".
        if (isVisibleToUser) {
            if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null && TextUtils.isEmpty(UserManager.getInstance().getMultiDataEntry().getResult().getTimezone())) {
                String[] names = UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getCurrenthardwareversion().split("/");
                if (names.length >= 0 && UserManager.getInstance().checkShowPlugin(names[0])) {
                    // The dialog cannot be cancelled, so its only exit is the OK button handled by
                    // SettingTimeZoneOkListener.
                    CustomAlertDialog.createBuilder(getDelegateActivity())
                            .setOk(getResources().getString(R.string.timezone_setting_go))
                            .setContent(getResources().getString(R.string.timezone_setting_content))
                            .setCanCancel(false)
                            .setAutoDissmiss(true)
                            .setOKListener(new SettingTimeZoneOkListener(this))
                            .preBuilder()
                            .show();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserPermissonUpdata userPermissonUpdata) {
        refreshTabs();
    }
}
