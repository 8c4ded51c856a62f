/*
 * Main-screen fragment that shows the alarm panel's arm state in a three-button toolbar, a tabbed
 * status header, a pull-to-refresh event list and a switchable grid of sections for common
 * functions, official smart plugs, Tuya plugs and Tuya lights. Nearly all of its state is read
 * from the UserManager singleton's cached multi-data entry. EventBus subscribers and asynchronous
 * API callbacks update that cache and then redraw the matching views. Arm, disarm and home-arm
 * taps update the toolbar at once, queue a DeviceCmdTask in TaskQueue and, in list mode, insert a
 * pending event row. Later DeviceCmdAckEvent and DeviceResultEvent messages settle the toolbar
 * according to how many tasks are still queued, and onCreateView must run before any of this,
 * because it binds the views, builds the adapters and registers with EventBus.
 */
package com.syvazo.module.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aop.weave.aspect.MethodAspect;
import com.syvazo.SyvaZoApplication;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.http.ByteUtils;
import com.syvazo.http.DeviceCmdTask;
import com.syvazo.http.Task;
import com.syvazo.http.TaskQueue;
import com.syvazo.model.AdEntry;
import com.syvazo.model.CloseAllDeviceEvent;
import com.syvazo.model.DeletePlugin;
import com.syvazo.model.DeviceCmdAckEvent;
import com.syvazo.model.DeviceCmdEvent;
import com.syvazo.model.DeviceEventListEvent;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.DeviceSimStatueEvent;
import com.syvazo.model.EventListComparator;
import com.syvazo.model.EventListDataFixTime;
import com.syvazo.model.EventListTimeOutCheck;
import com.syvazo.model.GetAllDataEvent;
import com.syvazo.model.KnockToSosChange;
import com.syvazo.model.LanguageUpdata;
import com.syvazo.model.LoginResponse;
import com.syvazo.model.MainRebackLastStatus;
import com.syvazo.model.MainSectionReload;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.PingUpdataEvent;
import com.syvazo.model.RemoveSosFinish;
import com.syvazo.model.SOSevent;
import com.syvazo.model.SelfTestEvent;
import com.syvazo.model.SetSOSEvent;
import com.syvazo.model.SosStatusEntry;
import com.syvazo.model.TuyaItem;
import com.syvazo.model.TuyaListChange;
import com.syvazo.model.TuyaUpdata;
import com.syvazo.model.UnCloseDoorEntry;
import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.model.UserPermissonUpdata;
import com.syvazo.model.UserUidChangeEvent;
import com.syvazo.model.WebSocketEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.ad.AdFragment;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.main.adapter.GroupAdapter;
import com.syvazo.module.main.adapter.MainFragmentListAdapter;
import com.syvazo.module.main.adapter.MainTuyaSectionAdapter;
import com.syvazo.module.main.adapter.SelectableTitleItem;
import com.syvazo.module.main.adapter.TabPagerAdapter;
import com.syvazo.module.other.OfflineFragment;
import com.syvazo.module.settting.ui.DefineHomeArmFragment;
import com.syvazo.module.settting.ui.ResetPasswordFragment;
import com.syvazo.module.settting.ui.RoundAlertDialog;
import com.syvazo.nova.R;
import com.syvazo.plugin.EventMessage;
import com.syvazo.ui.BaseSlidingTabLayout;
import com.syvazo.ui.DividerItemDecoration;
import com.syvazo.ui.LoadStateListener;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.MainFragmentListView;
import com.syvazo.ui.PullToRefreshLayout;
import com.syvazo.ui.RefreshListener;
import com.syvazo.util.AppUtils;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.Logger;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.ScreenShotUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.syvazo.animation.AnimationBuilder;
import com.syvazo.animation.OnStopListener;
import com.syvazo.animation.ViewAnimator;
import com.google.gson.Gson;
import com.trello.rxlifecycle.FragmentEvent;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TuyaListBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements ITuyaListChangedListener so that Tuya device-list changes reach onDeviceChanged. The
 * GetAllDataEvent handler unregisters that listener before each Tuya login, and the TuyaUpdata
 * subscriber registers it again.
 */
public class MainMiddleFragment extends BaseFragment implements  ITuyaListChangedListener {
    /**
     * Static join-point descriptors filled once by initAspectJoinPoints from the static
     * initializer. createMainDeviceList and doDeviceCmd pass them to Factory.makeJP on every call,
     * so they must be set before the first instance runs either method.
     */
    private static JoinPoint.StaticPart createMainDeviceListJoinPoint;
    private static JoinPoint.StaticPart doDeviceCmdJoinPoint;
    private static final String TAG = MainMiddleFragment.class.getName();
    private static int smallSpanCount = 3;
    private static int armModeOne = 1;
    private static int armModeTwo = 2;


    /**
     * Column count for the section grid. It is read only when setupSectionView constructs the
     * GridLayoutManager, so changing this public static later does not affect a grid that already
     * exists.
     */
    public static int spanCount = 3;
    /**
     * Minimum gap in seconds between two bad-ping toasts. showBadPingToast compares it with
     * elapsed milliseconds divided by 1000.
     */
    private static long pingAlertIntervalSeconds = 180;

    /**
     * Takes no arguments. Everything the fragment shows is read from UserManager and from
     * preferences once its view is created.
     */
    public static MainMiddleFragment newInstance() {
        MainMiddleFragment fragment = new MainMiddleFragment();
        return fragment;
    }

    /**
     * Views bound by ButterKnife in onCreateView and released through butterKnifeUnbinder in
     * onDestroyView. They hold usable values only between those two calls, so any handler that
     * touches them assumes the view is alive.
     */
    @BindView(R.id.main_fragment_black_view)
    ImageView mainFragmentBlackView;
    @BindView(R.id.main_fragment_listview)
    MainFragmentListView mainFragmentListview;
    @BindView(R.id.main_fragment_pulllayout)
    PullToRefreshLayout mainFragmentPulllayout;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.loading_icon)
    ImageView loadingIcon;
    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.loading_icon_2)
    ImageView loadingIcon2;
    @BindView(R.id.loadstate_iv)
    ImageView loadstateIv;
    @BindView(R.id.loadstate_tv)
    TextView loadstateTv;
    @BindView(R.id.pullup_icon)
    ImageView pullupIcon;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @BindView(R.id.main_bar_user)
    ImageView mainBarUser;
    @BindView(R.id.main_bat_menu_icon)
    ImageView mainBatMenuIcon;
    @BindView(R.id.main_bar_title)
    LocalTextView mainBarTitle;
    @BindView(R.id.main_bar_settting)
    ImageView mainBarSettting;
    @BindView(R.id.toolbar_arm_status)
    LocalTextView toolbarArmStatus;
    @BindView(R.id.toolbar_disarm_status)
    LocalTextView toolbarDisarmStatus;
    @BindView(R.id.toolbar_homearm_status)
    LocalTextView toolbarHomearmStatus;
    @BindView(R.id.toolbar_more)
    LocalTextView toolbarMore;
    @BindView(R.id.main_fragment_blur_view)
    ImageView mainFragmentBlurView;
    @BindView(R.id.toolbar_all_layout)
    LinearLayout toolbarAllLayout;
    @BindView(R.id.toolbar_center_line)
    View toolbarCenterLine;
    @BindView(R.id.toolbar_arm_status_load_text)
    TextView toolbarArmStatusLoadText;
    @BindView(R.id.toolbar_arm_status_load)
    ImageView toolbarArmStatusLoad;
    @BindView(R.id.toolbar_disarm_status_load)
    ImageView toolbarDisarmStatusLoad;
    @BindView(R.id.toolbar_homearm_status_load)
    ImageView toolbarHomearmStatusLoad;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.main_fragment_bar)
    RelativeLayout mainFragmentBar;

    /**
     * Grid of sections shown while isInMainSection is true. It slides in over
     * mainFragmentPulllayout, which holds the event list, and the two swap places in
     * toolBarToMore.
     */
    @BindView(R.id.main_section_view)
    RecyclerView mainSectionView;
    /**
     * Placeholder shown only in grid mode when sectionAdapter has no items, as decided by
     * updateEmptyView. setupSectionView gives it a long-click listener and starts it hidden.
     */
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * tabLayout and viewPager live inside listHeaderView rather than the fragment layout.
     * ButterKnife therefore cannot bind them, and onCreateView looks them up by hand after
     * inflating the header.
     */
    BaseSlidingTabLayout tabLayout;
    ViewPager viewPager;
    private View listHeaderView;
    /**
     * Plain TextView used as the list footer. refreshEventList removes it and adds it again on
     * every refresh, so one copy stays attached at the end of the list.
     */
    TextView listFooterView;
    /**
     * Titles for the two pager pages, in pager order. The array reference is final but its slots
     * are not, which lets updataUI overwrite both titles in place when the language changes.
     */
    private final String[] tabTitles = {StringResUtils.getLocalizedString("Status"), StringResUtils.getLocalizedString("Ping")};
    private TabPagerAdapter pagerAdapter;
    /**
     * Wraps the eventList object itself. Every change to eventList must be followed by
     * notifyDataSetChanged or sortByTime before the list view shows it.
     */
    MainFragmentListAdapter listAdapter;

    /**
     * Holds the grid sections keyed by their localized title strings. Every rebuild removes a
     * section by its title before adding it again, so the title string is what identifies a
     * section.
     */
    SectionedRecyclerViewAdapter sectionAdapter;


    /**
     * Parts of the device-switcher popup. They are built on the first toShowAllDevice call and
     * reused afterwards, and they stay null until then; updataUI checks manageDeviceText for null
     * for this reason.
     */
    private RelativeLayout manageDeviceLayout;
    private ListView deviceListView;
    private LocalTextView manageDeviceText;
    private PopupWindow deviceListPopup;
    private GroupAdapter groupAdapter;
    /**
     * One entry per device of the logged-in user, rebuilt in place by createMainDeviceListBody.
     * groupAdapter wraps this same list, so clearing and refilling it keeps the adapter pointing
     * at current data.
     */
    private ArrayList<SelectableTitleItem> deviceListItems = new ArrayList<>();
    /**
     * Holds the short beep loaded in initData. The play calls in this class pass the literal 1 as
     * the sound id; the id that load returns is not kept.
     */
    private SoundPool soundPool;
    /**
     * Cold observable: the BlurBackgroundSubscriber work runs on the computation scheduler and its
     * bitmap is delivered on the main thread. initData wraps it with bindUntilEvent so that
     * subscriptions end at DESTROY_VIEW. blurBackground stores the screenshot in blurBitmap and
     * then subscribes.
     */
    private Observable<Bitmap> blurObservable = Observable.create(new BlurBackgroundSubscriber(this)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    /**
     * Items of the common-function section. refreshCommonFunctionSection replaces this with a new
     * list on each run, and the UserPermissonUpdata handler may remove the "add" item from it
     * directly.
     */
    private ArrayList<TuyaItem> commonFunctionItems;

    private int id;
    int time = 1;
    /**
     * The exit-delay countdown currently running on toolbarArmStatusLoadText. setArmedUI,
     * setDisarmedUI, setHomeArmedUI and resetArmStatusViews cancel it first, so a new toolbar
     * state does not keep ticking an old countdown.
     */
    private AnimationBuilder exitDelayAnimator;
    private boolean flagV = false;
    private boolean flagW = false;
    /**
     * First pager page, created in initData. Most of its setters are guarded by isAdded(), because
     * the pager may not have attached the page when data arrives.
     */
    private DeviceStatusFragment deviceStatusFragment;
    /**
     * Ten seed values made by createRandomValues in initData and handed to
     * DeviceStatusFragment.newInstance.
     */
    private ArrayList randomChartValues;
    /**
     * Ids of grid items the user has hidden, loaded per device from the preference key
     * "main_section_data" followed by the current device id. isHiddenSection reads it.
     * removeFromHiddenSections rewrites both the array and that preference.
     */
    private JSONArray hiddenSectionIds = new JSONArray();

    /**
     * Both listeners are built with this fragment and are attached to the pull layout in
     * onCreateView.
     */
    private LoadStateListener refreshStatusListener = new RefreshStateListener(this);

    private RefreshListener refreshListener = new EventListLoadMoreListener(this);

    /**
     * Badge drawn on the user icon. It is created in onCreateView only after ButterKnife has bound
     * mainBarUser, and toUpdataUserBadge expects it to exist.
     */
    private QBadgeView userBadge;
    private Unbinder butterKnifeUnbinder;
    /**
     * Wall-clock milliseconds of the last bad-ping toast. The value -1 means no toast has been
     * shown yet, which lets the first one through at once.
     */
    private long lastBadPingToastTime = -1;

    /**
     * Highest gmtime accepted from an arm, disarm or home-arm result. It is static, so it survives
     * fragment recreation and is shared by every instance. A result carrying a smaller gmtime is
     * logged and ignored by the ack handlers.
     */
    public static long lastCmdTime = 0;


    /**
     * Builds the whole screen. Binding comes first, then the header, the pull layout, the data and
     * adapters, and only after that the EventBus registration and the one-second tick, so no
     * subscriber runs before the views and adapters exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        // Must come before every later step, since all of them touch bound views.
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        // Inflated with the list as parent but not attached. initData adds it with addHeaderView
        // before calling setAdapter.
        listHeaderView = inflater.inflate(R.layout.main_fragment_listview_header, mainFragmentListview, false);
        viewPager = (ViewPager) listHeaderView.findViewById(R.id.main_fragment_viewpager);
        tabLayout = (BaseSlidingTabLayout) listHeaderView.findViewById(R.id.main_fragment_tabs);

        mainFragmentPulllayout.setOnRefreshListener(refreshListener);
        mainFragmentPulllayout.setOnRefreshStatusListener(refreshStatusListener);
        mainFragmentPulllayout.notShowLoadText();
        mainFragmentListview.setIsCanPullUp(false);

        mainFragmentListview.setOnScrollListener(new LoadMoreScrollListener(this));

        // Order matters. initData creates deviceStatusFragment, which updateArmState reads.
        // createMainDeviceList writes the selected device's name into the bound mainBarTitle.
        initData();
        registerLayoutListener();
        createMainDeviceList();
        updateArmState();
        EventBus.getDefault().register(this);
        // One-second tick delivered on the main thread and tied to the fragment lifecycle by
        // bindToLifecycle. TickSubscriber receives this fragment, so its per-second work stops
        // when that binding ends.
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new TickSubscriber(this));
        // Created here because toUpdataUserBadge on the next line uses it.
        userBadge = new QBadgeView(getContext()).bindTarget(mainBarUser);
        toUpdataUserBadge();

        return view;

    }

    /**
     * Redraws the user badge. It shows a red dot at the top end of the user icon when a user is
     * loaded and isIsbind() is false. Otherwise it hides the badge, and that includes the case
     * where no user is loaded.
     */
    public void toUpdataUserBadge() {
        if (UserManager.getInstance().getUser() != null
                && !UserManager.getInstance().getUser().getResult().isIsbind()) {
            // In the QBadgeView library, setBadgeNumber(-1) draws a dot without a number.
            userBadge
                    .setBadgeBackgroundColor(getResources().getColor(R.color.red))
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(10, 0, true)
                    .setBadgeNumber(-1);
        } else {
            userBadge.hide(true);
        }
    }


    /**
     * Redraws the toolbar and the status circle from the cached armstate. The mapping is 1 for
     * home arm with colorDeviceColor3, 0 for arm with colorDeviceColor2, and 2 or any other value
     * for disarm with colorDeviceColor. Nothing changes when the multi-data entry or its result is
     * null.
     */
    private void updateArmState() {
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null) {
            int armState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
            if (armState == 1) {//home arm
                setHomeArmedUI();
                if (deviceStatusFragment.isAdded()) {
                    deviceStatusFragment.setCircleColor(R.color.colorDeviceColor3);
                }
            } else if (armState == 0) {
                // Passes false, so redrawing from the cache plays no sound. Only the acknowledged
                // arm result passes true.
                setArmedUI(false);
                if (deviceStatusFragment.isAdded()) {
                    deviceStatusFragment.setCircleColor(R.color.colorDeviceColor2);
                }
            } else if (armState == 2) {
                setDisarmedUI();
                if (deviceStatusFragment.isAdded()) {
                    deviceStatusFragment.setCircleColor(R.color.colorDeviceColor);
                }
            } else {
                setDisarmedUI();
                if (deviceStatusFragment.isAdded()) {
                    deviceStatusFragment.setCircleColor(R.color.colorDeviceColor);
                }
            }
        }

    }

    /**
     * Looks only at the newest ping, the last element of the list. Its duration divided by
     * 1,000,000 is compared with 500: a duration of 650,000,000 gives 650 and triggers
     * showBadPingToast, while 400,000,000 gives 400 and does not. An empty list resets the status
     * page with setStatus(0), and a null list changes nothing.
     */
    private void updatePingStatus() {
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null) {
            if (UserManager.getInstance().getMultiDataEntry().getResult().getPing() != null) {
                int len = UserManager.getInstance().getMultiDataEntry().getResult().getPing().size();
                if (len > 0) {
                    if (UserManager.getInstance().getMultiDataEntry().getResult().getPing().get(len - 1).getPingduration() / 1000000 >= 500) {
                        showBadPingToast();
                    }
                } else {
                    deviceStatusFragment.setStatus(0);
                }
            }
        }

    }

    /**
     * Throttles the bad-ping toast. With the last toast at time t, a call at t plus 179,500 ms
     * gives 179 seconds, which is below 180, so nothing is shown. A call at t plus 180,000 ms
     * gives 180, so the toast is shown and the window restarts from now.
     */
    private void showBadPingToast() {
        if (lastBadPingToastTime < 0
                || (System.currentTimeMillis() - lastBadPingToastTime) / 1000 >= pingAlertIntervalSeconds) {

            getMainActivity().showTopToast(getResources().getString(R.string.bad_ping));
            lastBadPingToastTime = System.currentTimeMillis();
        }
    }

    /**
     * The power indicator gets colorDeviceColor while charging and colorDeviceColor2 otherwise.
     * The battery indicator gets colorDeviceColor for a level above 0 and colorDeviceColor2 for 0
     * or below. Nothing happens without cached data.
     */
    private void updatePowerStatus() {
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null) {
            deviceStatusFragment.setPower(UserManager.getInstance().getMultiDataEntry().getResult().isIscharge(), UserManager.getInstance().getMultiDataEntry().getResult().getBatterylevel());
            if (UserManager.getInstance().getMultiDataEntry().getResult().isIscharge()) {
                deviceStatusFragment.setPowerColor(R.color.colorDeviceColor);
            } else {
                deviceStatusFragment.setPowerColor(R.color.colorDeviceColor2);
            }
            if (UserManager.getInstance().getMultiDataEntry().getResult().getBatterylevel() > 0) {
                deviceStatusFragment.setBatteryColor(R.color.colorDeviceColor);
            } else {
                deviceStatusFragment.setBatteryColor(R.color.colorDeviceColor2);
            }
        }
    }

    /**
     * nettype 0 passes true to setIsLan and any other value passes false. Colors follow a separate
     * test: nettype 1 paints LAN with colorDeviceColor2 and wifi with colorDeviceColor, and every
     * other value does the reverse. For example, nettype 2 gives setIsLan(false) together with LAN
     * in colorDeviceColor.
     */
    private void updateNetworkStatus() {
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null) {
            boolean isconnnect;
            if (UserManager.getInstance().getMultiDataEntry().getResult().getNettype() == 0) {
                isconnnect = true;
            } else {
                isconnnect = false;
            }
            deviceStatusFragment.setIsLan(isconnnect);
            logInfo("isconnnect" + isconnnect + UserManager.getInstance().getMultiDataEntry().getResult().getNettype());
            if (UserManager.getInstance().getMultiDataEntry().getResult().getNettype() == 1) {
                deviceStatusFragment.setLanColor(R.color.colorDeviceColor2);
                deviceStatusFragment.setWifiColor(R.color.colorDeviceColor);
            } else {
                deviceStatusFragment.setLanColor(R.color.colorDeviceColor);
                deviceStatusFragment.setWifiColor(R.color.colorDeviceColor2);
            }
        }

    }

    /**
     * The SIM indicator gets colorDeviceColor when isSimstatus() is true and colorDeviceColor2
     * otherwise. The raw getSim() value is then passed to the status page.
     */
    private void updateSimStatus() {
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null) {
            if (UserManager.getInstance().getMultiDataEntry().getResult().isSimstatus()) {
                deviceStatusFragment.setSimColor(R.color.colorDeviceColor);
            } else {
                deviceStatusFragment.setSimColor(R.color.colorDeviceColor2);
            }
            deviceStatusFragment.setSimStatus(UserManager.getInstance().getMultiDataEntry().getResult().getSim());
        }
    }

    /**
     * Runs createMainDeviceListBody through the woven aspect.
     */
    private void createMainDeviceList() {
        // The static part was prepared once in the static block. Each call builds a fresh
        // JoinPoint bound to this fragment.
        JoinPoint joinPoint = Factory.makeJP(createMainDeviceListJoinPoint, this, this);
        // MethodAspect receives a closure that holds this fragment and the join point. The list
        // itself is rebuilt in createMainDeviceListBody when the aspect proceeds through that
        // closure.
        MethodAspect.aspectOf().weaveJoinPoint(new MainFragmentJoinPointClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Rebuilds deviceListItems from the user's device list and marks the entry at preference
     * "current_device" as selected, copying its name into the title bar. For example, with three
     * devices and index 1, the second item is selected and the title shows its name. If the index
     * matches no device, nothing is selected and the title keeps its previous text.
     */
    static final void createMainDeviceListBody(MainMiddleFragment mainMiddleFragment, JoinPoint joinPoint) {
        mainMiddleFragment.deviceListItems.clear();
        LoginResponse user = UserManager.getInstance().getUser();
        int index = PreferenceUtils.Num("current_device");
        mainMiddleFragment.logInfo("index:" + index);
        for (int i = 0; i < user.getResult().getDevice().size(); i++) {
            SelectableTitleItem item = new SelectableTitleItem();
            item.setTitle(user.getResult().getDevice().get(i).getName());
            if (i == index) {
                item.setSelect(true);
                mainMiddleFragment.mainBarTitle.setText(item.getTitle());
            } else {
                item.setSelect(false);
            }
            mainMiddleFragment.deviceListItems.add(item);
        }
        // groupAdapter is null until the popup has been opened once. Before then only the list is
        // refilled, and the adapter picks it up when it is created.
        if (mainMiddleFragment.groupAdapter != null) {
            mainMiddleFragment.groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the device-switcher popup below the title bar and shows mainFragmentBlackView behind
     * it. Clicking that overlay is handled by CloseMenuClickListener, and a device row by
     * DeviceItemClickListener.
     */
    @OnClick({R.id.main_bar_title, R.id.main_bat_menu_icon})
    public void toShowAllDevice() {
        mainFragmentBlackView.setVisibility(View.VISIBLE);
        // Built on the first open only. Later opens reuse the same popup and adapter and only
        // recompute size and position.
        if (deviceListPopup == null) {
            LayoutInflater inflater = (LayoutInflater) getDelegateActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.group_list, null);
            deviceListView = (ListView) layout.findViewById(R.id.main_device_listview);
            manageDeviceLayout = (RelativeLayout) layout.findViewById(R.id.main_device_manage);
            manageDeviceText = (LocalTextView) layout.findViewById(R.id.main_device_manage_text);
            manageDeviceText.setLocalText(getResources().getString(R.string.group_manage_device));
            groupAdapter = new GroupAdapter(getDelegateActivity(), deviceListItems);
            deviceListView.setAdapter(groupAdapter);
            deviceListPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            manageDeviceLayout.setOnClickListener(new OpenMyDeviceClickListener(this));
            mainFragmentBlackView.setOnClickListener(new CloseMenuClickListener(this));
            deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
        }
        // Caps the list at four rows. For example, six devices with a 120 px row height give 480
        // px and the list scrolls, while two devices give 240 px.
        if (groupAdapter.getCount() > 4) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.group_list_item_width), getResources().getDimensionPixelOffset(R.dimen.group_list_item_height) * 4);
            deviceListView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.group_list_item_width), getResources().getDimensionPixelOffset(R.dimen.group_list_item_height) * groupAdapter.getCount());
            deviceListView.setLayoutParams(params);
        }
        // Neither focusable nor outside-touchable, so touches outside the popup fall through to
        // the black overlay beneath it.
        deviceListPopup.setFocusable(false);
        deviceListPopup.setOutsideTouchable(false);
        // Centers the popup under the bar. For example, a 400 px item width and a 1080 px bar give
        // -200 + 540 = 340 px from the bar's left edge.
        int xoff = -(getResources().getDimensionPixelOffset(R.dimen.group_list_item_width) / 2) + mainFragmentBar.getWidth() / 2;
        deviceListPopup.showAsDropDown(mainFragmentBar, xoff, 10);

        // Turns the menu icon 90 degrees while the popup is open. dismissDeviceList turns it back
        // to 0.
        ViewAnimator.animate(mainBatMenuIcon).rotation(90F).duration(200).start();

    }

    /**
     * Works whether or not the popup was ever built: the icon reset and the hiding of the overlay
     * happen in either case. It is called from the user and settings clicks, from
     * CloseAllDeviceEvent and from WebSocketEvent.
     */
    final void dismissDeviceList() {
        if (deviceListPopup != null) {
            deviceListPopup.dismiss();
        }
        ViewAnimator.animate(mainBatMenuIcon).rotation(0F).duration(200).start();
        mainFragmentBlackView.setVisibility(View.GONE);
    }

    /**
     * Called once from onCreateView. A global layout listener fires after layout passes, when
     * toolbarLayout reports a measured width.
     */
    private void registerLayoutListener() {
        toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarLayoutListener(this));
    }

    /**
     * Gives each of the three state labels at most a third of the toolbar width. For example, a
     * 900 px toolbar caps each label at 300 px. Before the first layout the width is 0, so the
     * caps are 0 until a later call.
     */
    final void adjustToolbarWidth() {
        int layoutW = toolbarLayout.getWidth();
        toolbarArmStatus.setMaxWidth(layoutW / 3);
        toolbarDisarmStatus.setMaxWidth(layoutW / 3);
        toolbarHomearmStatus.setMaxWidth(layoutW / 3);

    }

    /**
     * Order matters. The hidden section ids must be loaded before setupSectionView filters by it.
     * eventList must exist before the adapter wraps it. listHeaderView is added before setAdapter.
     */
    @Override
    public void initData() {
        // createRandomValues(10, 20.0F) gives ten values between 50 and just under 60.
        randomChartValues = createRandomValues(10, 20.0F);

        ArrayList<BaseFragment> arrayList = new ArrayList<>();
        // deviceStatusFragment is created here, and updateArmState and the status updaters rely on
        // it existing, so they can run only after initData.
        deviceStatusFragment = DeviceStatusFragment.newInstance(randomChartValues);
        arrayList.add(deviceStatusFragment);
        arrayList.add(MainLineChartFragment.newInstance());
        loadHiddenIds();
        // The pager uses the activity's support fragment manager rather than a child manager, so
        // both pages are registered with the activity.
        pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), arrayList);

        setupSectionView(); //add section to recycle view
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setTextFadeInOut(true);
        tabLayout.setTextScale(true);
        tabLayout.setTextStartAlpha(0.4f);
        tabLayout.setTextStartScale(1.1f);
        viewPager.setCurrentItem(0);

        // The footer is a blank spacer of toolbar_min_height in white 12-sp text. refreshEventList
        // gives it its text and attaches it.
        listFooterView = new TextView(getDelegateActivity());
        listFooterView.setTextColor(getResources().getColor(R.color.white));
        listFooterView.setBackgroundColor(getResources().getColor(R.color.transparent));
        listFooterView.setWidth(listHeaderView.getWidth());
        listFooterView.setHeight(getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height));
        listFooterView.setTextSize(12);
        listFooterView.setPadding(0, 10, 0, 0);
        listFooterView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        mainFragmentListview.addHeaderView(listHeaderView);
        eventList = new ArrayList<>();
        listAdapter = new MainFragmentListAdapter(getActivity(), eventList);
        mainFragmentListview.setAdapter(listAdapter);
        // Fills eventList from the cache. The header was added above, and this call also attaches
        // the footer.
        refreshEventList();

        // Pool of up to 10 simultaneous streams on the system audio stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(getDelegateActivity(), R.raw.short_beep, 1);
        // The completion listener is created with this fragment. The only sound loaded into the
        // pool is the short beep.
        soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this));
        // After this wrap, a blur still being computed when the view is destroyed is not delivered
        // to its subscriber.
        blurObservable = blurObservable.compose(this.<Bitmap>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        // updataUI rebinds tabLayout to viewPager with fresh titles, so it must follow the pager
        // setup above.
        updataUI();

    }

    /**
     * Builds the grid. A new SectionedRecyclerViewAdapter gets the common-function section, a
     * GridLayoutManager with spanCount columns and a SectionSpanSizeLookup, and a divider
     * decoration. The saved list/grid flag is restored at the end.
     */
    private void setupSectionView() {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // The common-function section is the first one added to the new adapter.
        refreshCommonFunctionSection();

        GridLayoutManager glm = new GridLayoutManager(getContext(), spanCount);
        glm.setSpanSizeLookup(new SectionSpanSizeLookup(this));

        mainSectionView.setLayoutManager(glm);
        mainSectionView.setAdapter(sectionAdapter);
        mainSectionView.addItemDecoration(
                new DividerItemDecoration(getActivity(), getResources().getColor(R.color.colorDeviceSettingLine)));

        emptyView.setOnLongClickListener(new SectionLongClickListener(this));
        emptyView.setVisibility(View.GONE);

        // Restores only the flag. Which view is visible is decided later in the GetAllDataEvent
        // handler, from the same preference.
        isInMainSection = PreferenceUtils.Bool("is_in_main_section");
    }

    /**
     * Removing the section first lets this run repeatedly without adding duplicates. ipc and sos
     * are added unless listed in the saved hidden ids. "add" also needs permission 30.
     */
    private void refreshCommonFunctionSection() {
        // A new list on each run. Any section adapter built on the previous list keeps that list
        // until the section is replaced below.
        commonFunctionItems = new ArrayList<>();

        TuyaItem ipcItem = new TuyaItem(getResources().getString(R.string.ipc_camera), TuyaItem.IPC);
        ipcItem.setId("ipc");
        TuyaItem soseItem = new TuyaItem(getResources().getString(R.string.main_section_sos), TuyaItem.SOS);
        soseItem.setId("sos");
        TuyaItem addItem = new TuyaItem(getResources().getString(R.string.device_management_add), TuyaItem.ADDACCESSORY);
        addItem.setId("add");


        if (!isHiddenSection(ipcItem)) {
            commonFunctionItems.add(ipcItem);
        }

        if (!isHiddenSection(soseItem)) {
            commonFunctionItems.add(soseItem);
        }

        // The "add" item needs loaded data with permission 30. Without a cached result, only ipc
        // and sos can appear.
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null) {
            if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 30) {
                if (!isHiddenSection(addItem)) {
                    commonFunctionItems.add(addItem);
                }
            }
        }

        sectionAdapter.removeSection(getResources().getString(R.string.common_function));

        // When all three items are hidden or filtered out, the section is left absent rather than
        // added empty, which lets updateEmptyView see zero items.
        if (commonFunctionItems.size() > 0) {
            sectionAdapter.addSection(getResources().getString(R.string.common_function), new MainTuyaSectionAdapter(getMainActivity(), getResources().getString(R.string.common_function),
                    commonFunctionItems));
        }


    }


    /**
     * Rows shown by the list view, shared with listAdapter. It is null until initData runs.
     * refreshEventList and the action-row code put the very objects of the cached event list into
     * it, so changing cmdType or result on a row also changes the cached entry.
     */
    ArrayList<MultiDataEntry.ResultBean.EventlistBean> eventList = null;

    /**
     * Copies the cached events into eventList and translates each row's command and user fields in
     * place on the shared objects. It returns early when there is no multi-data entry or no event
     * list. Afterwards it notifies the adapter and re-attaches the footer.
     */
    final void refreshEventList() {
        if (UserManager.getInstance().getMultiDataEntry() == null || UserManager.getInstance().getMultiDataEntry().getResult().getEventlist() == null) {
            return;
        }
        eventList.clear();
        for (int i = 0; i < UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().size(); i++) {
            MultiDataEntry.ResultBean.EventlistBean eventListBean =
                    UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().get(i);
            // The translated label replaces the user field as well. A user value that is not a
            // known command name, such as a uid, passes through unchanged.
            eventListBean.setCmdType(translateCmdName(eventListBean.getCmdname()));
            eventListBean.setUser(translateCmdName((eventListBean.getUser())));
            eventList.add(eventListBean);
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        // The footer gets blank text only when no footer is attached yet and there is at least one
        // event. Later refreshes keep whatever text it already has.
        if (mainFragmentListview.getFooterViewsCount() == 0) {
            if (eventList.size() > 0) {
                listFooterView.setText("   ");
            }
        }
        // Removing and then adding keeps exactly one footer at the end. removeFooterView simply
        // returns false when the footer was not attached.
        mainFragmentListview.removeFooterView(listFooterView);
        mainFragmentListview.addFooterView(listFooterView);

    }

    /**
     * Maps known command names to localized labels and returns any other input unchanged,
     * including null, since every equals test then fails. For example, "TASK_DISARM" becomes the
     * localized "Disarm", while "UP_POWER" comes back as "UP_POWER". TASK_FC_SOS is the one case
     * that starts from a string resource.
     */
    final String translateCmdName(String name) {
        if ("TASK_ARM".equals(name)) {
            return StringResUtils.getLocalizedString("Arm");
        } else if ("TASK_DISARM".equals(name)) {
            return StringResUtils.getLocalizedString("Disarm");
        } else if ("TASK_HOMEARM".equals(name)) {
            return StringResUtils.getLocalizedString("HomeArm");
        } else if ("TASK_SOS".equals(name)) {
            return StringResUtils.getLocalizedString("SOS");
        } else if ("SET_PASSWORD".equals(name)) {
            return StringResUtils.getLocalizedString("Device password changed");
        } else if ("LOW_BATTERY".equals(name)) {
            return StringResUtils.getLocalizedString("Device low battery");
        } else if ("TASK_INTIMIDATIONALARM_SOS".equals(name)) {
            return StringResUtils.getLocalizedString("Duress Alarm");
        } else if ("EVENT_LOWERPOWER".equals(name)) {
            return StringResUtils.getLocalizedString("Plugin low battary");
        } else if ("TASK_ANTIINTERFER_SOS".equals(name)) {
            return StringResUtils.getLocalizedString("Anti-interference Alarm");
        } else if ("SET_SMART_PLUG_ENABLE_ON".equals(name)) {
            return StringResUtils.getLocalizedString("Switch-ON");
        } else if ("SET_SMART_PLUG_ENABLE_OFF".equals(name)) {
            return StringResUtils.getLocalizedString("Switch-OFF");
        }else if ("TASK_SMARTFOLLOWING".equals(name)) {
            return StringResUtils.getLocalizedString("Smart Following");
        }
        else if ("TASK_FC_SOS".equals(name)) {
            return StringResUtils.getLocalizedString(MainMiddleFragment.this.getResources().getString(R.string.door_tamper_alarm));
        }
        else {
            return name;
        }
    }


    /**
     * Each value is range/2 times Math.random() plus 50. With range 20 that is 10 times a number
     * in [0, 1) plus 50, so the values fall between 50 and just under 60. The list is a raw
     * ArrayList holding Float values.
     */
    private ArrayList createRandomValues(int size, float range) {
        ArrayList values = new ArrayList();
        for (int i = 0; i < size; i++) {
            float value = (float) (range / 2f * Math.random()) + 50;
            values.add(value);
        }
        return values;
    }

    /**
     * Unregisters from EventBus and from the Tuya list listener, and destroys every TuyaDevice
     * created by the section builders so their listeners stop. It unbinds the views last. After
     * this, bound views no longer hold usable values.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        TuyaUser.getDeviceInstance().unRegisterTuyaListChangedListener(this);
        for (int i = 0; i < tuyaPluginDevices.size(); i++) {
            tuyaPluginDevices.get(i).onDestroy();
        }
        tuyaPluginDevices.clear();
        for (int i = 0; i < tuyaLightDevices.size(); i++) {
            tuyaLightDevices.get(i).onDestroy();
        }
        tuyaLightDevices.clear();
        butterKnifeUnbinder.unbind();
    }

    /**
     * Removes only the first cached event with a matching message id and does nothing when there
     * is none. It assumes the multi-data entry and its event list are loaded.
     */
    private void removeCachedEvent(String messageId) {
        List<MultiDataEntry.ResultBean.EventlistBean> cachedEvents = UserManager.getInstance().getMultiDataEntry().getResult().getEventlist();
        for (int i = 0; i < cachedEvents.size(); i++) {
            if (messageId.equals(cachedEvents.get(i).getMessageid())) {
                cachedEvents.remove(i);
                return;
            }
        }
    }



    /**
     * Sends the arm command when the device text is already set or the permission is not 30.
     * Otherwise it posts SetSOSEvent and sends nothing; for example, permission 30 with no device
     * text leads only to SetSOSEvent. The armed look and spinner are shown before the command is
     * queued, so the user sees the pending state at once.
     */
    @OnClick(R.id.toolbar_arm_status)
    public void toArm() {

        if (UserManager.getInstance().getMultiDataEntry().getResult().isHasdevicetextset() || UserManager.getInstance().getMultiDataEntry().getResult().getPermission() != 30) {
            setArmedUI(false);
            showArmingAnimation(false);
            doDeviceCmd("TASK_ARM");
        } else {
            EventBus.getDefault().post(new SetSOSEvent());
        }
    }

    /**
     * Queues a command under a message id supplied by the caller. Unlike doDeviceCmdBody, it
     * leaves lastMessageId untouched, so the force-arm checks and MainRebackLastStatus do not
     * treat this command as the last one sent from this screen.
     */
    private void addActionTask(String messageId, String cmdName) {
        Task task = new DeviceCmdTask(messageId, cmdName);
        TaskQueue.getInstance().addTask(task);
        // Only list mode inserts a pending row. In grid mode only the task is queued.
        if (!isInMainSection) {
            MultiDataEntry.ResultBean.EventlistBean actionEventItem = new MultiDataEntry.ResultBean.EventlistBean();
            actionEventItem.setCmdname(cmdName);
            actionEventItem.setCmdType(translateCmdName(cmdName));
            // Time is stored as milliseconds times 1,000,000, the same scale that the SOS parsing
            // in this class divides by 1,000,000. For example, 1,000 ms is stored as
            // 1,000,000,000.
            actionEventItem.setTime(System.currentTimeMillis() * 1000000);
            // Duration -1 and result 2 mark the row as pending. A later DeviceResultEvent sets
            // result 1 on success, or with status 0 deletes rows whose result is still 2.
            actionEventItem.setDuration(-1);
            actionEventItem.setMessageid(messageId);
            actionEventItem.setUser(translateCmdName(UserManager.getInstance().getUser().getResult().getUid()));
            actionEventItem.setPhoto(UserManager.getInstance().getUser().getResult().getPhoto());
            actionEventItem.setType("Action");
            actionEventItem.setResult(2);
            // The row goes to index 0 of both the cached list and eventList and the cache is
            // saved, so the pending row survives a restart until its result arrives.
            UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().add(0, actionEventItem);
            UserManager.getInstance().saveMultiData();
            eventList.add(0, actionEventItem);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs doDeviceCmdBody through the woven aspect.
     *
     * @param type command type
     */
    private void doDeviceCmd(String type) {
        // Builds a join point that carries the command type as its single argument.
        JoinPoint joinPoint = Factory.makeJP(doDeviceCmdJoinPoint, this, this, type);
        // The closure carries this fragment, the type and the join point. The work itself is in
        // doDeviceCmdBody.
        MethodAspect.aspectOf().weaveJoinPoint(new MainFragmentJoinPointClosureWithArg(new Object[]{this, type, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Sets lastMessageId to a fresh id before queueing. Result handlers compare incoming ids with
     * it to tell whether a refusal concerns the command this screen sent last. The rest matches
     * addActionTask: the task is queued and, in list mode, a pending row is inserted and saved.
     */
    static final void doDeviceCmdBody(MainMiddleFragment mainMiddleFragment, String type, JoinPoint joinPoint) {
        mainMiddleFragment.lastMessageId = MessageUtils.getMessageId();
        Task task = new DeviceCmdTask(mainMiddleFragment.lastMessageId, type);
        TaskQueue.getInstance().addTask(task);
        if (!mainMiddleFragment.isInMainSection) {
            MultiDataEntry.ResultBean.EventlistBean actionEventItem = new MultiDataEntry.ResultBean.EventlistBean();
            actionEventItem.setCmdname(type);
            actionEventItem.setCmdType(mainMiddleFragment.translateCmdName(type));
            actionEventItem.setTime(System.currentTimeMillis() * 1000000);
            actionEventItem.setDuration(-1);
            actionEventItem.setMessageid(mainMiddleFragment.lastMessageId);
            actionEventItem.setUser(mainMiddleFragment.translateCmdName(UserManager.getInstance().getUser().getResult().getUid()));
            actionEventItem.setPhoto(UserManager.getInstance().getUser().getResult().getPhoto());
            actionEventItem.setType("Action");
            actionEventItem.setResult(2);
            UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().add(0, actionEventItem);
            UserManager.getInstance().saveMultiData();
            mainMiddleFragment.eventList.add(0, actionEventItem);
            mainMiddleFragment.listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With isDelay set, it shows a countdown on toolbarArmStatusLoadText that runs linearly over
     * the exit delay. For example, an exit delay of 30 gives a 30,000 ms animation with 30 custom
     * steps from CountdownTextUpdater, and CountdownStopCallback runs when it stops. Without
     * isDelay, it spins the loading icon on the arm button. toArm passes false.
     */
    private void showArmingAnimation(boolean isDelay) {
        if (isDelay == true) {
            toolbarArmStatusLoad.setImageResource(R.drawable.btn_label_arm_homearm_delay);
            int exitDelayTime = UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getExitdelay();
            float[] keyframes = new float[exitDelayTime];
            for (int i = 1; i <= exitDelayTime; i++) {
                keyframes[i - 1] = i;
            }
            exitDelayAnimator = ViewAnimator.animate(toolbarArmStatusLoadText).duration(exitDelayTime * 1000)
                    .interpolator(new LinearInterpolator())
                    .custom(new CountdownTextUpdater(this, exitDelayTime), exitDelayTime)
                    .onStop(new CountdownStopCallback(this));
            toolbarArmStatusLoad.setVisibility(View.VISIBLE);
            toolbarArmStatusLoadText.setVisibility(View.VISIBLE);
            toolbarDisarmStatusLoad.setVisibility(View.GONE);
            toolbarHomearmStatusLoad.setVisibility(View.GONE);
            exitDelayAnimator.start();
        } else {
            // R.anim.rotation with a linear interpolator, so the spinner turns at a constant
            // speed. Disarm and home-arm spinners are hidden so only one button shows progress.
            Animation rotation = AnimationUtils.loadAnimation(getDelegateActivity(), R.anim.rotation);
            LinearInterpolator lin = new LinearInterpolator();
            rotation.setInterpolator(lin);
            toolbarArmStatusLoad.startAnimation(rotation);
            toolbarArmStatusLoad.setImageResource(R.drawable.btn_label_loading);
            toolbarArmStatusLoad.setVisibility(View.VISIBLE);
            toolbarDisarmStatusLoad.setVisibility(View.GONE);
            toolbarHomearmStatusLoad.setVisibility(View.GONE);
        }


    }

    /**
     * Same two modes as showArmingAnimation, but the countdown text comes from
     * ReverseCountdownTextUpdater and the stop callback is supplied by the caller. Each
     * DeviceCmdAckEvent branch therefore decides what happens when the countdown ends. Every
     * caller checks that exitdelay is above 0 first, so the delay duration here is not zero.
     */
    private void showArmingAnimationWithCallback(boolean isDelay, OnStopListener onStopListener) {
        if (isDelay == true) {
            logInfo("锚6:" + System.currentTimeMillis());
            toolbarArmStatusLoad.setImageResource(R.drawable.btn_label_arm_homearm_delay);
            int exitDelayTime = UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getExitdelay();
            float[] keyframes = new float[exitDelayTime];
            for (int i = 1; i <= exitDelayTime; i++) {
                keyframes[i - 1] = i;
            }
            logInfo("锚7:" + System.currentTimeMillis());
            exitDelayAnimator = ViewAnimator.animate(toolbarArmStatusLoadText).duration(exitDelayTime * 1000)
                    .interpolator(new LinearInterpolator())
                    .custom(new ReverseCountdownTextUpdater(this, exitDelayTime), exitDelayTime)
                    .onStop(onStopListener);
            toolbarArmStatusLoad.setVisibility(View.VISIBLE);
            toolbarArmStatusLoadText.setVisibility(View.VISIBLE);
            toolbarDisarmStatusLoad.setVisibility(View.GONE);
            toolbarHomearmStatusLoad.setVisibility(View.GONE);
            exitDelayAnimator.start();
        } else {
            Animation rotation = AnimationUtils.loadAnimation(getDelegateActivity(), R.anim.rotation);
            LinearInterpolator lin = new LinearInterpolator();
            rotation.setInterpolator(lin);
            toolbarArmStatusLoad.startAnimation(rotation);
            toolbarArmStatusLoad.setImageResource(R.drawable.btn_label_loading);
            toolbarArmStatusLoad.setVisibility(View.VISIBLE);
            toolbarDisarmStatusLoad.setVisibility(View.GONE);
            toolbarHomearmStatusLoad.setVisibility(View.GONE);
        }


    }

    /**
     * Cancels any countdown, hides and stops every spinner, and shows the armed look: arm
     * drawable, color and text size selected, and the other two normal. With playSound set, the
     * beep plays. The fifth argument to play is the loop count, so 1 here plays the beep twice.
     */
    private void resetArmStatusViews(boolean playSound, boolean showAckAnim) {
        if (exitDelayAnimator != null) {
            exitDelayAnimator.cancel();
        }

        toolbarArmStatusLoad.setVisibility(View.GONE);
        toolbarArmStatusLoad.clearAnimation();
        toolbarArmStatusLoadText.setVisibility(View.GONE);
        toolbarArmStatusLoadText.clearAnimation();

        toolbarDisarmStatusLoad.setVisibility(View.GONE);
        toolbarDisarmStatusLoad.clearAnimation();

        toolbarHomearmStatusLoad.setVisibility(View.GONE);
        toolbarHomearmStatusLoad.clearAnimation();

        Drawable topDrawable = getResources().getDrawable(R.drawable.btn_label_homearm_nor);
        toolbarHomearmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        Drawable topDrawable2 = getResources().getDrawable(R.drawable.btn_label_arm_sel);
        toolbarArmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable2, null, null);
        Drawable topDrawable3 = getResources().getDrawable(R.drawable.btn_label_disarm_nor);
        toolbarDisarmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable3, null, null);
        toolbarArmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_sel));
        toolbarDisarmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarHomearmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarArmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_sel));
        toolbarDisarmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));
        toolbarHomearmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));

        if (playSound == true) {
            id = soundPool.play(1, 1, 1, 0, 1, 1);
        }

        return;
    }

    /**
     * Armed look, built the same way as in resetArmStatusViews. updateArmState and
     * MainRebackLastStatus pass false, and handleArmAck passes true, which plays the beep twice.
     */
    private void setArmedUI(boolean playSound) {
        if (exitDelayAnimator != null) {
            exitDelayAnimator.cancel();
        }

        toolbarArmStatusLoad.setVisibility(View.GONE);
        toolbarArmStatusLoad.clearAnimation();
        toolbarArmStatusLoadText.setVisibility(View.GONE);
        toolbarArmStatusLoadText.clearAnimation();

        toolbarDisarmStatusLoad.setVisibility(View.GONE);
        toolbarDisarmStatusLoad.clearAnimation();

        toolbarHomearmStatusLoad.setVisibility(View.GONE);
        toolbarHomearmStatusLoad.clearAnimation();

        Drawable topDrawable = getResources().getDrawable(R.drawable.btn_label_homearm_nor);
        toolbarHomearmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        Drawable topDrawable2 = getResources().getDrawable(R.drawable.btn_label_arm_sel);
        toolbarArmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable2, null, null);
        Drawable topDrawable3 = getResources().getDrawable(R.drawable.btn_label_disarm_nor);
        toolbarDisarmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable3, null, null);
        toolbarArmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_sel));
        toolbarDisarmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarHomearmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarArmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_sel));
        toolbarDisarmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));
        toolbarHomearmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));

        if (playSound == true) {
            id = soundPool.play(1, 1, 1, 0, 1, 1);
        }

        return;
    }

    /**
     * Draws the same armed look and optional beep, but does not touch exitDelayAnimator, so a
     * countdown that is already running keeps going.
     */
    final void resetToolbarStatus(boolean playSound) {
        toolbarArmStatusLoad.setVisibility(View.GONE);
        toolbarArmStatusLoad.clearAnimation();
        toolbarArmStatusLoadText.setVisibility(View.GONE);
        toolbarArmStatusLoadText.clearAnimation();

        toolbarDisarmStatusLoad.setVisibility(View.GONE);
        toolbarDisarmStatusLoad.clearAnimation();

        toolbarHomearmStatusLoad.setVisibility(View.GONE);
        toolbarHomearmStatusLoad.clearAnimation();

        Drawable topDrawable = getResources().getDrawable(R.drawable.btn_label_homearm_nor);
        toolbarHomearmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        Drawable topDrawable2 = getResources().getDrawable(R.drawable.btn_label_arm_sel);
        toolbarArmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable2, null, null);
        Drawable topDrawable3 = getResources().getDrawable(R.drawable.btn_label_disarm_nor);
        toolbarDisarmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable3, null, null);
        toolbarArmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_sel));
        toolbarDisarmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarHomearmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarArmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_sel));
        toolbarDisarmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));
        toolbarHomearmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));

        if (playSound == true) {
            id = soundPool.play(1, 1, 1, 0, 1, 1);
        }

        return;
    }

    /**
     * Unlike toArm, it sends the command without any device-text or permission check. The disarmed
     * look comes first, then the spinner, then the queued command.
     */
    @OnClick(R.id.toolbar_disarm_status)
    public void toDisArm() {
        setDisarmedUI();
        showDisarmingAnimation();
        doDeviceCmd("TASK_DISARM");
    }

    /**
     * Starts the spinner on the disarm button and hides the other two. It sets no image, so the
     * view keeps whichever drawable it already has.
     */
    private void showDisarmingAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(getDelegateActivity(), R.anim.rotation);
        LinearInterpolator lin = new LinearInterpolator();
        rotation.setInterpolator(lin);

        toolbarDisarmStatusLoad.startAnimation(rotation);
        toolbarDisarmStatusLoad.setVisibility(View.VISIBLE);
        toolbarArmStatusLoad.setVisibility(View.GONE);
        toolbarHomearmStatusLoad.setVisibility(View.GONE);
    }

    /**
     * Disarmed look. It cancels any countdown, hides every spinner, and selects the disarm
     * drawable, color and text size while the other two buttons go back to normal.
     */
    private void setDisarmedUI() {
        if (exitDelayAnimator != null) {
            exitDelayAnimator.cancel();
        }

        toolbarArmStatusLoad.setVisibility(View.GONE);
        toolbarArmStatusLoad.clearAnimation();
        toolbarArmStatusLoadText.setVisibility(View.GONE);
        toolbarArmStatusLoadText.clearAnimation();

        toolbarDisarmStatusLoad.setVisibility(View.GONE);
        toolbarDisarmStatusLoad.clearAnimation();

        toolbarHomearmStatusLoad.setVisibility(View.GONE);
        toolbarHomearmStatusLoad.clearAnimation();

        Drawable topDrawable = getResources().getDrawable(R.drawable.btn_label_homearm_nor);
        toolbarHomearmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        Drawable topDrawable2 = getResources().getDrawable(R.drawable.btn_label_arm_nor);
        toolbarArmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable2, null, null);
        Drawable topDrawable3 = getResources().getDrawable(R.drawable.btn_label_disarm_sel);
        toolbarDisarmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable3, null, null);
        toolbarArmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarDisarmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_sel));
        toolbarHomearmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarArmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));
        toolbarDisarmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_sel));
        toolbarHomearmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));

        return;
    }

    /**
     * Shows the home-armed look and spinner before queueing TASK_HOMEARM, with no confirmation
     * step.
     */
    @OnClick(R.id.toolbar_homearm_status)
    public void toHomeArm() {
        setHomeArmedUI();
        showHomeArmingAnimation();
        doDeviceCmd("TASK_HOMEARM");
    }

    /**
     * Sets the loading drawable and starts the linear rotation on the home-arm button, hiding the
     * other two spinners.
     */
    private void showHomeArmingAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(getDelegateActivity(), R.anim.rotation);
        LinearInterpolator lin = new LinearInterpolator();
        rotation.setInterpolator(lin);

        toolbarHomearmStatusLoad.startAnimation(rotation);
        toolbarHomearmStatusLoad.setImageResource(R.drawable.btn_label_loading);
        toolbarHomearmStatusLoad.setVisibility(View.VISIBLE);
        toolbarArmStatusLoad.setVisibility(View.GONE);
        toolbarDisarmStatusLoad.setVisibility(View.GONE);
    }

    /**
     * Home-armed look. It cancels any countdown, hides the spinners, and selects the home-arm
     * drawable, color and text size.
     */
    private void setHomeArmedUI() {
        if (exitDelayAnimator != null) {
            exitDelayAnimator.cancel();
        }

        toolbarArmStatusLoad.setVisibility(View.GONE);
        toolbarArmStatusLoad.clearAnimation();
        toolbarArmStatusLoadText.setVisibility(View.GONE);
        toolbarArmStatusLoadText.clearAnimation();

        toolbarDisarmStatusLoad.setVisibility(View.GONE);
        toolbarDisarmStatusLoad.clearAnimation();

        toolbarHomearmStatusLoad.setVisibility(View.GONE);
        toolbarHomearmStatusLoad.clearAnimation();

        Drawable topDrawable = getResources().getDrawable(R.drawable.btn_label_homearm_sel);
        toolbarHomearmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        Drawable topDrawable2 = getResources().getDrawable(R.drawable.btn_label_arm_nor);
        toolbarArmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable2, null, null);
        Drawable topDrawable3 = getResources().getDrawable(R.drawable.btn_label_disarm_nor);
        toolbarDisarmStatus.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable3, null, null);
        toolbarArmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarDisarmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_nor));
        toolbarHomearmStatus.setTextColor(getResources().getColor(R.color.colorToolbarIconText_sel));
        toolbarArmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));
        toolbarDisarmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_nor));
        toolbarHomearmStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_text_size_sel));
        return;
    }

    /**
     * Message id of the last command sent through doDeviceCmd. It starts as a single space, which
     * TextUtils.isEmpty does not treat as empty and which matches no real message id until the
     * first command is sent.
     */
    private String lastMessageId = " ";

    /**
     * True while the grid is shown, and saved under "is_in_main_section". While it is true,
     * doDeviceCmdBody and addActionTask queue the task without inserting a pending row.
     */
    boolean isInMainSection = false;

    /**
     * Toggles between list and grid. The slide animations and data loads run only when cached data
     * exists and the permission is not 10. The flag, the button label, the saved preference and
     * the empty view change on every tap.
     */
    @OnClick(R.id.toolbar_more)
    public void toolBarToMore() {
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null) {
            if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() != 10) {

                if (!isInMainSection) {
                    // Going to the grid: the list slides out to the left while the grid slides in
                    // from the right, both over 200 ms. SectionShowCallback runs at the start, and
                    // plugin data is requested straight away.
                    ViewAnimator.animate(mainFragmentPulllayout).slideLeftOut(AppUtils.getDeviceWidth(getDelegateActivity())).duration(200)
                            .andAnimate(mainSectionView).slideRightIn(AppUtils.getDeviceWidth(getDelegateActivity())).duration(200)
                            .onStart(new SectionShowCallback(this))
                            .start();
                    loadMainSectionPartData();
                } else {
                    // Going back to the list: the reverse slides run, SectionHideCallback runs
                    // when they stop, and the event list is fetched again from the server.
                    ViewAnimator.animate(mainFragmentPulllayout).slideLeftIn(AppUtils.getDeviceWidth(getDelegateActivity())).duration(200)
                            .andAnimate(mainSectionView).slideRightOut(AppUtils.getDeviceWidth(getDelegateActivity())).duration(200)
                            .onStop(new SectionHideCallback(this)).start();

                    loadEventListData();

                }

            }
        }
        // The flip comes after the branches above, which read the old value to choose a direction.
        isInMainSection = !isInMainSection;


        updateMoreButton();
        PreferenceUtils.Put("is_in_main_section", isInMainSection);
        updateEmptyView();
    }


    /**
     * The button names the mode it switches to. In the grid it shows the status label and icon; in
     * the list it shows the dashboard label and icon.
     */
    private void updateMoreButton() {
        if (isInMainSection) {
            toolbarMore.setLocalText(getResources().getString(R.string.main_toolbar_status_btn));
            Drawable topDrawable2 = getResources().getDrawable(R.drawable.btn_switch_homepage_to_status);
            toolbarMore.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable2, null, null);
        } else {
            toolbarMore.setLocalText(getResources().getString(R.string.main_toolbar_dashboard_btn));
            Drawable topDrawable2 = getResources().getDrawable(R.drawable.btn_switch_homepage_to_control);
            toolbarMore.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable2, null, null);

        }
    }

    /**
     * Drops both Tuya sections before fetching, so stale Tuya rows are not shown while the request
     * runs. It then requests plugin data for the current device with the argument "3", the same
     * category value handlePluginCmd accepts for ADD_PLUGIN. SmartPluginResponseCallback handles
     * the reply.
     */
    private void loadMainSectionPartData() {
        logInfo("toGetMainSectionPartData");

        sectionAdapter.removeSection(getResources().getString(R.string.tuya_smart_plugin));
        sectionAdapter.removeSection(getResources().getString(R.string.tuya_color_light));

        ApiClient.getApi().getPluginDatas(UserManager.getInstance().getCurrentDeviceId(), "3")
                .enqueue(new SmartPluginResponseCallback(this));
    }


    /**
     * 插件(插座)改变 监听
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TuyaUpdata tuyaUpdata) {
        logInfo("TuyaUpdata");
        // Rebuilds both Tuya sections and then registers this fragment as the Tuya list listener,
        // so onDeviceChanged repeats the rebuild on later changes. The GetAllDataEvent handler
        // unregisters it before each Tuya login.
        toGetTuyaPlugin();
        TuyaUser.getDeviceInstance().registerTuyaListChangedListener(this);
    }

    /**
     * Splits the Tuya device list by the plug and light product-id lists in ServerConfig, then
     * rebuilds the plug section and the light section in that order.
     */
    public void toGetTuyaPlugin() {
        List<DeviceBean> devList = TuyaUser.getDeviceInstance().getDevList();
        List<DeviceBean> tuyaPluginDevList = UserManager.getInstance().getTuyaDataByType(ServerConfig.tuyaPlugProductIds, devList);
        List<DeviceBean> tuyaPluginLightDevList = UserManager.getInstance().getTuyaDataByType(ServerConfig.tuyaLightProductIds, devList);
        updateTuyaPluginSection(tuyaPluginDevList);
        updateTuyaLightSection(tuyaPluginLightDevList);
    }

    /**
     * Fetches the event list for the current device. MultiDataCallback, built with this fragment,
     * handles the reply.
     */
    private void loadEventListData() {
        ApiClient.getApi().getEventListDatas(UserManager.getInstance().getCurrentDeviceId())
                .enqueue(new MultiDataCallback(this));
    }

    /**
     * Items of the official smart-plug section. The section adapter is built on this same list, so
     * in-place edits show after notifyDataSetChanged.
     */
    ArrayList<TuyaItem> smartPlugItems = new ArrayList<>();

    /**
     * Rebuilds the official smart-plug section. isEnable gives type 0 and otherwise type 1. Ids
     * already in hiddenSectionIds are left out, and the section disappears when nothing is left.
     */
    void updateSmartPluginSection(List<MultiDataEntry.ResultBean.SmartplugdataBean> list) {
        smartPlugItems.clear();
        for (int i = 0; i < list.size(); i++) {
            TuyaItem item = new TuyaItem(list.get(i).getId(), list.get(i).getName(), TuyaItem.SMARTPLUGIN_OFF);
            if (list.get(i).isEnable()) {
                item.setType(TuyaItem.SMARTPLUGIN_ON);
            }
            if (!isHiddenSection(item)) {
                logInfo("add:" + item.getName());
                smartPlugItems.add(item);
            }
        }
        // Removed by title before adding, so repeated rebuilds do not create duplicate sections.
        sectionAdapter.removeSection(getResources().getString(R.string.offical_smart_plugin));
        if (smartPlugItems.size() > 0) {
            sectionAdapter.addSection(getResources().getString(R.string.offical_smart_plugin), new MainTuyaSectionAdapter(getMainActivity(), getResources().getString(R.string.offical_smart_plugin),
                    smartPlugItems));
        }
        // Needed because sections were removed and added, which changes item positions across the
        // whole grid.
        sectionAdapter.notifyDataSetChanged();


    }

    /**
     * One item per visible Tuya plug.
     */
    ArrayList<TuyaItem> tuyaPluginItems = new ArrayList<>();
    /**
     * One TuyaDevice per visible Tuya plug, each with its own listener. They are destroyed on
     * every rebuild and in onDestroyView.
     */
    ArrayList<TuyaDevice> tuyaPluginDevices = new ArrayList<>();

    /**
     * Destroys the old TuyaDevice objects first, so their listeners stop updating items that are
     * no longer shown. It then builds one item and one TuyaDevice with a TuyaPluginSectionListener
     * for each device that is not hidden, and finally replaces the section by title.
     */
    private void updateTuyaPluginSection(List<DeviceBean> list) {
        tuyaPluginItems.clear();
        for (int i = 0; i < tuyaPluginDevices.size(); i++) {
            tuyaPluginDevices.get(i).onDestroy();
        }
        tuyaPluginDevices.clear();
        for (int i = 0; i < list.size(); i++) {
            TuyaItem item = new TuyaItem(list.get(i).getDevId(), list.get(i).getName(), TuyaItem.TUYA_SMARTPLUGIN_OFF);
            // Devices whose id is in hiddenSectionIds get neither an item nor a TuyaDevice
            // listener.
            if (!isHiddenSection(item)) {
                // The state is read before the item is added, so the section starts with on, off
                // or offline already set.
                setPluginItemState(list.get(i), item);
                tuyaPluginItems.add(item);
                final TuyaDevice tuyaDevice = new TuyaDevice(list.get(i).getDevId());
                tuyaPluginDevices.add(tuyaDevice);
                tuyaDevice.registerDevListener(new TuyaPluginSectionListener(this, item, list, i, i));
            }
        }
        sectionAdapter.removeSection(getResources().getString(R.string.tuya_smart_plugin));
        if (tuyaPluginItems.size() > 0) {
            sectionAdapter.addSection(getResources().getString(R.string.tuya_smart_plugin), new MainTuyaSectionAdapter(getMainActivity(), getResources().getString(R.string.tuya_smart_plugin),
                    tuyaPluginItems));
        }
        sectionAdapter.notifyDataSetChanged();
    }

    ArrayList<TuyaItem> tuyaLightItems = new ArrayList<>();
    ArrayList<TuyaDevice> tuyaLightDevices = new ArrayList<>();

    /**
     * Same rebuild as updateTuyaPluginSection, for lights. The light items start as LIGHT_OFF, and
     * the section adapter also gets a LightSettingClickListener for its color button.
     */
    private void updateTuyaLightSection(List<DeviceBean> list) {
        tuyaLightItems.clear();
        for (int i = 0; i < tuyaLightDevices.size(); i++) {
            tuyaLightDevices.get(i).onDestroy();
        }
        tuyaLightDevices.clear();
        for (int i = 0; i < list.size(); i++) {
            TuyaItem item = new TuyaItem(list.get(i).getDevId(), list.get(i).getName(), TuyaItem.LIGHT_OFF);
            if (!isHiddenSection(item)) {
                setLightItemState(list.get(i), item);
                tuyaLightItems.add(item);
                final TuyaDevice tuyaDevice = new TuyaDevice(list.get(i).getDevId());
                tuyaLightDevices.add(tuyaDevice);
                tuyaDevice.registerDevListener(new TuyaLightSectionListener(this, item, list, i, i));
            }
        }
        sectionAdapter.removeSection(getResources().getString(R.string.tuya_color_light));
        if (tuyaLightItems.size() > 0) {
            MainTuyaSectionAdapter tuyaSectionAdapter = new MainTuyaSectionAdapter(getMainActivity(), getResources().getString(R.string.tuya_color_light),
                    tuyaLightItems);
            tuyaSectionAdapter.setOnClickBtnColorChangeListener(new LightSettingClickListener(this));
            sectionAdapter.addSection(getResources().getString(R.string.tuya_color_light), tuyaSectionAdapter);
        }
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * An online plug reads data point "1" from the Tuya device cache as a Boolean: true gives
     * TUYA_SMARTPLUGIN_ON and false gives TUYA_SMARTPLUGIN_OFF. An offline plug gets
     * TUYA_SMARTPLUGIN_OFFLINE without reading any data point.
     */
    void setPluginItemState(DeviceBean deviceBean, TuyaItem item) {
        if (deviceBean.getIsOnline()) {//online
            Object obj = TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("1");
            boolean devState = ((Boolean) obj).booleanValue();
            if (devState) {//on
                item.setType(TuyaItem.TUYA_SMARTPLUGIN_ON);
            } else {//off
                item.setType(TuyaItem.TUYA_SMARTPLUGIN_OFF);
            }
        } else {
            item.setType(TuyaItem.TUYA_SMARTPLUGIN_OFFLINE);
        }
    }

    /**
     * Same rule as setPluginItemState, giving LIGHT_ON, LIGHT_OFF or LIGHT_OFFLINE.
     */
    void setLightItemState(DeviceBean deviceBean, TuyaItem item) {
        if (deviceBean.getIsOnline()) {//online
            Object obj = TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("1");
            boolean devState = ((Boolean) obj).booleanValue();
            if (devState) {//on
                item.setType(TuyaItem.LIGHT_ON);
            } else {//off
                item.setType(TuyaItem.LIGHT_OFF);
            }
        } else {
            item.setType(TuyaItem.LIGHT_OFFLINE);
        }
    }

    /**
     * Both buttons close the device popup first, then ask MainActivity to slide to the user or the
     * settings page. The cast requires the host activity to be MainActivity.
     */
    @OnClick({R.id.main_bar_user, R.id.main_bar_settting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_bar_user:
                dismissDeviceList();
                ((MainActivity) getActivity()).smoothToUser();
                break;
            case R.id.main_bar_settting:
                dismissDeviceList();
                ((MainActivity) getActivity()).smoothToSetting();
                break;
            default:
                break;
        }
    }


    /**
     * Screenshot set by blurBackground just before it subscribes to blurObservable, so the
     * subscriber built with this fragment finds it in place.
     */
    Bitmap blurBitmap;

    /**
     * Takes the screenshot of the content view on the calling thread and then subscribes.
     * BlurResultSubscriber receives the blurred bitmap on the main thread unless the view was
     * destroyed first.
     */
    public void blurBackground() {
        blurBitmap = ScreenShotUtils.takeScreenShot(getActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        blurObservable.subscribe(new BlurResultSubscriber(this));

    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. With no devices left,
     * it clears the common fragments, shows the welcome screen, hides the SOS layout and closes
     * the socket. Otherwise it redraws the device switcher, the event list and the toolbar.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(UserDeviceListChangeEvent event) {
        Logger.i("login", "onEvent" + PreferenceUtils.Num("current_device"));
        if (UserManager.getInstance().getUser().getResult().getDevice() == null || UserManager.getInstance().getUser().getResult().getDevice().size() == 0) {
            getDelegateActivity().removeAllCommonFragment();
            getDelegateActivity().addCommonFragment(WelcomeFragment.newInstance());
            getMainActivity().showSOSLayout(false);
            getMainActivity().toCloseWs();

        } else {
            createMainDeviceList();
            refreshEventList();
            updateArmState();
        }
    }

    /**
     * Runs after a full data load, on the posting thread. A failed load only closes the loading
     * screen. A successful one rebuilds the grid, restores list or grid from the preference,
     * refreshes the status page, handles SOS and ads, refreshes plugins and the Tuya login, and
     * shows any pending arm dialog.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(GetAllDataEvent event) {
        logInfo("adEntry:" + event.isSuccess());
        if (!event.isSuccess()) {
            closeLoadingFragment();
        } else {
            // Posts MainSectionReload. Its subscriber in this class rebuilds every grid section on
            // the main thread from the fresh data.
            EventBus.getDefault().post(new MainSectionReload());


            // A user with permission 10 cannot stay in the grid. The flag is cleared and saved,
            // all data is requested again, and the list slides back in, with
            // HideSectionsOnStopListener running when the animation stops.
            if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 10
                    && PreferenceUtils.Bool("is_in_main_section")) {

                isInMainSection = false;
                PreferenceUtils.Put("is_in_main_section", isInMainSection);
                UserManager.getInstance().getAllData();

                ViewAnimator.animate(mainFragmentPulllayout).slideLeftIn(AppUtils.getDeviceWidth(getDelegateActivity())).duration(200)
                        .andAnimate(mainSectionView).slideRightOut(AppUtils.getDeviceWidth(getDelegateActivity())).duration(200)
                        .onStop(new HideSectionsOnStopListener(this)).start();

            } else {

                // Saves the device token and the name of the device at index "current_device" for
                // the home-screen widgets, then broadcasts the widget update.
                if (UserManager.getInstance().getUser().getResult().getDevice().size() > 0) {
                    PreferenceUtils.Put("widget_device_token", UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken());
                    PreferenceUtils.Put("widget_current_device_name", UserManager.getInstance().getUser().getResult().getDevice().get(PreferenceUtils.Num("current_device")).getName());
                    getMainActivity().sendBroadcast(new Intent("com.syvazo.widget.UPDATE_ALL"));
                }

                // The view is chosen from the preference rather than the field. In the grid, the
                // list is hidden with alpha 0 and the official plug section is rebuilt. In the
                // list, the grid is hidden and the event list and toolbar are redrawn.
                if (PreferenceUtils.Bool("is_in_main_section")) {
                    mainFragmentPulllayout.setAlpha(0);
                    mainSectionView.setAlpha(1);
                    mainSectionView.setVisibility(View.VISIBLE);
                    updateSmartPluginSection(UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata());
                    updateEmptyView();

                } else {
                    mainFragmentPulllayout.setAlpha(1);
                    mainSectionView.setAlpha(0);
                    mainSectionView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    refreshEventList();
                    updateArmState();
                }

                closeLoadingFragment();
                // The status-page updaters run only when the first pager page is attached.
                if (deviceStatusFragment.isAdded()) {
                    updatePingStatus();
                    updatePowerStatus();
                    updateNetworkStatus();
                    updateSimStatus();
                }

                logInfo("adEntry sos:" + UserManager.getInstance().getMultiDataEntry().getResult().isSosalarm());
                // An active SOS alarm triggers a server query for its details. Without one, the
                // SOS layout and fragment are closed and the first-start ad logic runs.
                if (UserManager.getInstance().getMultiDataEntry().getResult().isSosalarm()) {
                    checkSosStatus(UserManager.getInstance().getCurrentDeviceId());
                } else {
                    getMainActivity().showSOSLayout(false);
                    getMainActivity().removeCommonFragment(SOSFragment.class.getName());
                    AdEntry adEntry = AppUtils.getAdList(true);
                    logInfo("adEntry:" + adEntry);
                    logInfo("getMainActivity().isFirstStart():" + getMainActivity().isFirstStart());
                    if (getMainActivity().isFirstStart()) {
                        // An ad is shown only on the first start, when entries exist, shouldShowAd
                        // agrees and no AP-step fragment is present. The first-start flag is
                        // cleared and the update check runs whether or not an ad was shown.
                        if (adEntry != null && shouldShowAd(adEntry) && !getDelegateActivity().isApStepFragmentExit()) {
                            logInfo("size" + adEntry.getResult().size());
                            getDelegateActivity().addCommonFragment(AdFragment.newInstance());
                        }
                        getMainActivity().setFirstStart(false);
                        AppUtils.checkUpdate(getDelegateActivity());

                    }

                }

                updateMoreVisibility();
                toUpdataUserBadge();
                checkPlugin();

                // An empty Tuya password leads to getTuyaAccount. Otherwise the cached Tuya
                // username, password and country code are used to log in. The list listener is
                // unregistered in both branches.
                if (TextUtils.isEmpty(UserManager.getInstance().getMultiDataEntry().getResult().getTuya().getPasswd())) {
                    TuyaUser.getDeviceInstance().unRegisterTuyaListChangedListener(this);
                    getTuyaAccount();
                } else {
                    TuyaUser.getDeviceInstance().unRegisterTuyaListChangedListener(this);
                    UserManager.getInstance()
                            .loginTuya(UserManager.getInstance().getMultiDataEntry().getResult().getTuya().getUsername(),
                                    UserManager.getInstance().getMultiDataEntry().getResult().getTuya().getPasswd(),
                                    UserManager.getInstance().getMultiDataEntry().getResult().getTuya().getCountrycode());

                }


                // The pending arm request is consumed once. The flag is cleared before the dialog
                // opens, so a later reload does not show it again.
                if (getMainActivity().hasArmTask) {
                    getMainActivity().hasArmTask = false;
                    showPendingArmDialog();
                }
                // lastArmState keeps the current armstate so
                // onEventMainThread(MainRebackLastStatus) can restore it later.
                getMainActivity().lastArmState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();


            }

        }
    }

    /**
     * Generates two separate message ids, one for each argument, and takes the country code from
     * the cached Tuya block.
     */
    public void getTuyaAccount() {
        UserManager.getInstance().checkAndLoginTuyaAccount(MessageUtils.getMessageId(),
                MessageUtils.getMessageId(),
                UserManager.getInstance().getMultiDataEntry().getResult().getTuya().getCountrycode());
    }

    /**
     * Sends the app version. PluginUpdateCallback, built with this fragment, handles the reply.
     */
    public void checkPlugin() {
        ApiClient.getApi().getPluginCall(AppUtils.getVersion(getDelegateActivity()))
                .enqueue(new PluginUpdateCallback(this));
    }


    /**
     * The first call ever stores the current time and returns true. After that, the first ad
     * entry's rule decides: 0 means the ad never shows again, and any other value is the minimum
     * number of seconds since the last show. For example, with rule 3600, 3,599,999 ms elapsed
     * gives 3599 and no ad, while 3,600,000 ms gives 3600, shows the ad and resets the stored
     * time.
     */
    private boolean shouldShowAd(AdEntry adEntry) {
        boolean shouldShow = false;

        if (!PreferenceUtils.Exists("ad_show_time")) {
            PreferenceUtils.Put("ad_show_time", System.currentTimeMillis());
            shouldShow = true;
        } else {
            long oldTime = PreferenceUtils.Lum("ad_show_time");
            long nowTime = System.currentTimeMillis();
            if (PreferenceUtils.Exists("ad_show_time") && adEntry.getResult().get(0).getRule() == 0) {
                shouldShow = false;
            } else {
                if ((nowTime - oldTime) / 1000 >= adEntry.getResult().get(0).getRule()) {
                    PreferenceUtils.Put("ad_show_time", nowTime);
                    shouldShow = true;
                }
            }
        }

        return shouldShow;
    }

    /**
     * Asks the server for the SOS status of the given device. SosStatusCallback handles the reply.
     */
    private void checkSosStatus(String deviceId) {
        ApiClient.getApi().getSOSStatusCall(deviceId).enqueue(new SosStatusCallback(this));
    }

    /**
     * Closes the device popup. showReadyToArmDialog and the SOS paths post this event before
     * opening their screens.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseAllDeviceEvent closeAllDeviceEvent) {
        dismissDeviceList();
    }

    /**
     * Shows or hides the mode button. A user with permission 10 who is in the grid is sent back to
     * the list and the event list is fetched again. Otherwise every section is cleared and the
     * common-function section is rebuilt; in grid mode, a permission other than 30 removes an
     * "add" item and returns at once, skipping the plugin reload and the empty-view update.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserPermissonUpdata event) {
        updateMoreVisibility();
        if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 10
                && PreferenceUtils.Bool("is_in_main_section")) {
            isInMainSection = false;
            updateMoreButton();
            PreferenceUtils.Put("is_in_main_section", isInMainSection);
            ViewAnimator.animate(mainFragmentPulllayout).slideLeftIn(AppUtils.getDeviceWidth(getDelegateActivity())).duration(200)
                    .andAnimate(mainSectionView).slideRightOut(AppUtils.getDeviceWidth(getDelegateActivity())).duration(200)
                    .onStop(new HideSectionsOnStopListener(this)).start();
            loadEventListData();
        } else {
            // removeAllSections also drops the plug and Tuya sections. In list mode they stay
            // absent until the next MainSectionReload or switch to the grid.
            sectionAdapter.removeAllSections();
            refreshCommonFunctionSection();
            if (isInMainSection) {
                if (UserManager.getInstance().getMultiDataEntry().getResult() != null
                        && UserManager.getInstance().getMultiDataEntry().getResult().getPermission() != 30) {
                    for (int i = 0; i < commonFunctionItems.size(); i++) {
                        if (commonFunctionItems.get(i).getId().equals("add")) {
                            commonFunctionItems.remove(i);
                            sectionAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                loadMainSectionPartData();
            }
            updateEmptyView();
        }


    }

    /**
     * Permission 10 hides the list/grid toggle completely. Every other value shows it.
     */
    private void updateMoreVisibility() {
        if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 10) {
            toolbarMore.setVisibility(View.GONE);
        } else {
            toolbarMore.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Any socket event closes the device popup.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketEvent webSocketEvent) {
        dismissDeviceList();
    }

    /**
     * Inserts or replaces a row by message id. An existing row is replaced at the same position
     * with translated fields. A new row goes to the top of both eventList and the cached list. The
     * list is then sorted by EventListComparator and the cache saved; a replacement changes
     * eventList only, while the cached list keeps its own entry.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventListDataFixTime eventListDataFixTime) {
        boolean exist = false;
        int cop = -1;
        for (int i = 0; i < eventList.size(); i++) {
            if (eventListDataFixTime.getEvent().getMessageid().equals(eventList.get(i).getMessageid())) {
                eventList.remove(i);
                exist = true;
                cop = i;
                break;
            }
        }

        if (exist) {
            eventListDataFixTime.getEvent().setCmdname(eventListDataFixTime.getEvent().getCmdname());
            eventListDataFixTime.getEvent().setCmdType(translateCmdName(eventListDataFixTime.getEvent().getCmdname()));
            eventListDataFixTime.getEvent().setUser(translateCmdName(eventListDataFixTime.getEvent().getUser()));
            eventList.add(cop, eventListDataFixTime.getEvent());
        } else {
            eventListDataFixTime.getEvent().setCmdname(eventListDataFixTime.getEvent().getCmdname());
            eventListDataFixTime.getEvent().setCmdType(translateCmdName(eventListDataFixTime.getEvent().getCmdname()));
            eventListDataFixTime.getEvent().setUser(translateCmdName(eventListDataFixTime.getEvent().getUser()));
            eventList.add(0, eventListDataFixTime.getEvent());
            UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().add(0, eventListDataFixTime.getEvent());
        }
        // The comparator sorts eventList, then sortByTime lets the adapter apply its own ordering
        // and refresh.
        Collections.sort(eventList, new EventListComparator());
        listAdapter.sortByTime();
        UserManager.getInstance().saveMultiData();


    }

    /**
     * Same insert-or-replace as the EventListDataFixTime handler. An event without an entry is
     * ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceEventListEvent deviceEventListEvent) {
        if (deviceEventListEvent == null || deviceEventListEvent.getEntry() == null) return;
        boolean exist = false;
        int cop = -1;
        for (int i = 0; i < eventList.size(); i++) {
            if (deviceEventListEvent.getEntry().getMessageid().equals(eventList.get(i).getMessageid())) {
                eventList.remove(i);
                exist = true;
                cop = i;
                break;
            }
        }

        if (exist) {
            deviceEventListEvent.getEntry().setCmdname(deviceEventListEvent.getEntry().getCmdname());
            deviceEventListEvent.getEntry().setCmdType(translateCmdName(deviceEventListEvent.getEntry().getCmdname()));
            deviceEventListEvent.getEntry().setUser(translateCmdName(deviceEventListEvent.getEntry().getUser()));
            eventList.add(cop, deviceEventListEvent.getEntry());
        } else {
            deviceEventListEvent.getEntry().setCmdname(deviceEventListEvent.getEntry().getCmdname());
            deviceEventListEvent.getEntry().setCmdType(translateCmdName(deviceEventListEvent.getEntry().getCmdname()));
            deviceEventListEvent.getEntry().setUser(translateCmdName(deviceEventListEvent.getEntry().getUser()));
            eventList.add(0, deviceEventListEvent.getEntry());
            UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().add(0, deviceEventListEvent.getEntry());
        }
        Collections.sort(eventList, new EventListComparator());
        listAdapter.sortByTime();
        UserManager.getInstance().saveMultiData();
    }

    /**
     * Writes the SIM status into the cache before redrawing, because updateSimStatus reads only
     * from the cache.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceSimStatueEvent deviceSimStatueEvent) {
        UserManager.getInstance().getMultiDataEntry().getResult().setSim(deviceSimStatueEvent.getSimStatus());
        updateSimStatus();
    }

    /**
     * Settles one command result. Status 0 removes the pending row (result 2) with this id from
     * the list and the cache and shows an error toast. Any other status marks the first matching
     * row not yet at result 1 as 1, in the list and in the cache. After that the task leaves
     * TaskQueue and the result is dispatched by command type.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent deviceResultEvent) {

        if (deviceResultEvent.getStatus() == 0) {
            boolean exist = false;
            for (int i = 0; i < eventList.size(); i++) {
                if (deviceResultEvent.getMessageId().equals(eventList.get(i).getMessageid()) && eventList.get(i).getResult()
                        == 2) {
                    removeCachedEvent(eventList.get(i).getMessageid());
                    eventList.remove(i);
                    exist = true;
                    break;
                }
            }
            Collections.sort(eventList, new EventListComparator());
            listAdapter.notifyDataSetChanged();
            if (exist) {
                showErrorToast();
            }
            UserManager.getInstance().saveMultiData();

        } else {
            for (int i = 0; i < eventList.size(); i++) {
                if (deviceResultEvent.getMessageId().equals(eventList.get(i).getMessageid()) && eventList.get(i).getResult()
                        != 1) {
                    eventList.get(i).setResult(1);
                    for (MultiDataEntry.ResultBean.EventlistBean cachedEvent : UserManager.getInstance().getMultiDataEntry().getResult().getEventlist()) {
                        if (deviceResultEvent.getMessageId().equals(cachedEvent.getMessageid()) && cachedEvent.getResult() != 1) {
                            cachedEvent.setResult(1);
                            break;
                        }
                    }
                    UserManager.getInstance().saveMultiData();
                    Collections.sort(eventList, new EventListComparator());
                    listAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // The task is removed before counting, so taskNumber excludes this result's own task. The
        // arm handlers use taskNumber == 0 to know that no other command is pending and the
        // toolbar may be redrawn.
        TaskQueue.getInstance().removeTaskById(deviceResultEvent.getMessageId());


        int taskNumber = TaskQueue.getInstance().getQueueBackUpSize();

        // With status 1, the result string with its quotes stripped is checked: "\"1\"" becomes
        // "1" and posts true, anything else posts false. Other statuses repost the cached value,
        // so listeners return to the stored setting.
        if ("SET_KNOCK_OVER_TO_SOS".equals(deviceResultEvent.getCmdType())) {
            boolean isKnockToSoS = UserManager.getInstance().getMultiDataEntry().getResult().isKnock_over_to_sos();
            if (deviceResultEvent.getStatus() == 1) {
                if ("1".equals(deviceResultEvent.getReslut().replace("\"", ""))) {
                    EventBus.getDefault().post(new KnockToSosChange(true));
                } else {
                    EventBus.getDefault().post(new KnockToSosChange(false));
                }
            } else {
                EventBus.getDefault().post(new KnockToSosChange(isKnockToSoS));
            }
        } else if ("TASK_SOS".equals(deviceResultEvent.getCmdType())
                || "TASK_INTIMIDATIONALARM_SOS".equals(deviceResultEvent.getCmdType())
                || "TASK_ANTIINTERFER_SOS".equals(deviceResultEvent.getCmdType())
                || "TASK_FC_SOS".equals(deviceResultEvent.getCmdType())) {
            // The SOS family posts EventMessage(1) and fills SOSFragment.currentSosEntry from the
            // JSON result before the SOS screen opens. Anti-interference copies only the message
            // and the time; the other types copy all fields and also post SOSevent. Each sets the
            // sosalarm flag and saves.
            EventBus.getDefault().post(new EventMessage(1));
            if ("TASK_ANTIINTERFER_SOS".equals(deviceResultEvent.getCmdType())) {
                try {
                    JSONObject obj = new JSONObject(deviceResultEvent.getReslut());
                    SOSFragment.currentSosEntry = new SosStatusEntry();
                    SOSFragment.currentSosEntry.setResult(new SosStatusEntry.ResultBean());
                    SOSFragment.currentSosEntry.setCmd(deviceResultEvent.getCmdType());
                    SOSFragment.currentSosEntry.getResult().setIntimidationmessage(JsonUtils.getString(obj, "intimidationmessage"));
                    // Time divided by 1,000,000; for example 5,000,000,000 becomes 5,000.
                    SOSFragment.currentSosEntry.getResult().setTime(JsonUtils.getLong(obj, "time") / 1000000);

                    EventBus.getDefault().post(new CloseAllDeviceEvent());
                    getDelegateActivity().addCommonFragment(SOSFragment.newInstance());
                    UserManager.getInstance().getMultiDataEntry().getResult().setSosalarm(true);
                    UserManager.getInstance().saveMultiData();
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            } else {
                try {
                    JSONObject obj = new JSONObject(deviceResultEvent.getReslut());
                    SOSFragment.currentSosEntry = new SosStatusEntry();
                    SOSFragment.currentSosEntry.setResult(new SosStatusEntry.ResultBean());
                    SOSFragment.currentSosEntry.setCmd(deviceResultEvent.getCmdType());
                    SOSFragment.currentSosEntry.getResult().setTime(JsonUtils.getLong(obj, "time") / 1000000);
                    SOSFragment.currentSosEntry.getResult().setUid(JsonUtils.getString(obj, "uid"));
                    SOSFragment.currentSosEntry.getResult().setPhoto(JsonUtils.getString(obj, "photo"));
                    SOSFragment.currentSosEntry.getResult().setPluginid(JsonUtils.getString(obj, "pluginid"));
                    SOSFragment.currentSosEntry.getResult().setPluginname(JsonUtils.getString(obj, "pluginname"));
                    SOSFragment.currentSosEntry.getResult().setIsdevice(JsonUtils.getBoolean(obj, "isdevice"));
                    SOSFragment.currentSosEntry.getResult().setIntimidationmessage(JsonUtils.getString(obj, "intimidationmessage"));
                    SOSFragment.currentSosEntry.getResult().setCategory(JsonUtils.getString(obj, "category"));
                    SOSFragment.currentSosEntry.getResult().setSubcategory(JsonUtils.getString(obj, "subcategory"));


                    EventBus.getDefault().post(new CloseAllDeviceEvent());
                    EventBus.getDefault().post(new SOSevent());
                    getDelegateActivity().addCommonFragment(SOSFragment.newInstance());
                    UserManager.getInstance().getMultiDataEntry().getResult().setSosalarm(true);
                    UserManager.getInstance().saveMultiData();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // For a duress alarm, the toolbar then shows disarmed and the sosalarm flag is
                // cleared and saved, so the value saved just above ends up false for this type.
                if ("TASK_INTIMIDATIONALARM_SOS".equals(deviceResultEvent.getCmdType())) {
                    setDisarmedUI();
                    if (deviceStatusFragment.isAdded()) {
                        deviceStatusFragment.setCircleColor(R.color.colorDeviceColor);
                    }
                    UserManager.getInstance().getMultiDataEntry().getResult().setSosalarm(false);
                    UserManager.getInstance().saveMultiData();
                }

            }
        } else if (deviceResultEvent.getStatus() == 1) {
            // Each handler returns true when it owns the command type, so the first match ends the
            // chain. handlePluginCmd is the fallback.
            if (handleArmResult(deviceResultEvent, taskNumber)) {

            } else if (handleDisarmResult(deviceResultEvent, taskNumber)) {

            } else if (handleHomeArmResult(deviceResultEvent, taskNumber)) {

            } else if (handleUpPower(deviceResultEvent)) {

            } else if (handleSetHomeArm(deviceResultEvent)) {

            } else if (handleSetSosText(deviceResultEvent)) {

            } else if (handleSetEntryDelay(deviceResultEvent)) {

            } else if (handleSetExitDelay(deviceResultEvent)) {

            } else if (handleUpdatingSystem(deviceResultEvent)) {

            } else if (handleUpdateAuth(deviceResultEvent)) {

            } else if (handleSetPassword(deviceResultEvent)) {

            } else if (handleLowBattery(deviceResultEvent)) {

            } else if (handleSetDeviceText(deviceResultEvent)) {

            } else if (handleLowerPower(deviceResultEvent)) {

            } else if (handlePluginStatus(deviceResultEvent)) {

            } else if (handleResetDevice(deviceResultEvent)) {

            } else if (handleSetDeviceName(deviceResultEvent)) {

            } else if (handleDoorbellCapture(deviceResultEvent)) {

            } else {
                handlePluginCmd(deviceResultEvent);
            }
        } else {
            // For any status other than 0 or 1, the toolbar is redrawn from the cache only when no
            // tasks remain.
            if (taskNumber == 0) {
                updateArmState();
            }
        }
    }

    /**
     * For TASK_ARM, the result JSON is checked for a non-empty "plugins" field. A non-empty plugin
     * list with force set drops the pending row, deletes the cached entry and saves; then the
     * ready-to-arm dialog opens if the id matches lastMessageId, and otherwise the toolbar reverts
     * via MainRebackLastStatus. Without force, the plugin id and name are stored on MainActivity,
     * the ack is applied and the dialog opens. Any other result is applied as a plain ack. It
     * returns true for TASK_ARM even when parsing fails.
     */
    private boolean handleArmResult(final DeviceResultEvent deviceResultEvent, int taskNumber) {
        if ("TASK_ARM".equals(deviceResultEvent.getCmdType())) {
            Gson gson = new Gson();

            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                if (!TextUtils.isEmpty(JsonUtils.getString(jObj, "plugins"))) {
                    UnCloseDoorEntry.ResultBean result = gson.fromJson(deviceResultEvent.getReslut(), UnCloseDoorEntry.ResultBean.class);
                    if (result.getPlugins().size() > 0) {
                        if (result.isForce()) {

                            for (int i = 0; i < eventList.size(); i++) {
                                if (deviceResultEvent.getMessageId().equals(eventList.get(i).getMessageid())) {
                                    eventList.remove(i);
                                    break;
                                }
                            }
                            Collections.sort(eventList, new EventListComparator());
                            listAdapter.sortByTime();
                            removeCachedEvent(deviceResultEvent.getMessageId());
                            UserManager.getInstance().saveMultiData();
                            if (lastMessageId.equals(deviceResultEvent.getMessageId())) {
                                showReadyToArmDialog("TASK_ARM", result);
                            } else {
                                EventBus.getDefault().post(new MainRebackLastStatus());
                            }
                        } else {
                            if (!TextUtils.isEmpty(JsonUtils.getString(jObj, "pluginid"))) {
                                getMainActivity().pluginId = JsonUtils.getString(jObj, "pluginid");
                            }
                            if (!TextUtils.isEmpty(JsonUtils.getString(jObj, "pluginname"))) {
                                getMainActivity().pluginName = JsonUtils.getString(jObj, "pluginname");
                            }
                            handleArmAck(deviceResultEvent, taskNumber);
                            getMainActivity().lastArmState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
                            showReadyToArmDialog("TASK_ARM", result);

                        }
                    } else {
                        handleArmAck(deviceResultEvent, taskNumber);
                        getMainActivity().lastArmState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
                    }

                } else {
                    handleArmAck(deviceResultEvent, taskNumber);
                    getMainActivity().lastArmState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }

    /**
     * Accepts the result only when its gmtime is at least lastCmdTime. For example, with
     * lastCmdTime 1005, a gmtime of 1003 is ignored while 1005 is accepted. The armed look with
     * the double beep is drawn only when no tasks remain; armstate 0 is cached whenever the result
     * is accepted.
     */
    private boolean handleArmAck(DeviceResultEvent deviceResultEvent, int taskNumber) {
        if ("TASK_ARM".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                long tempLastCmdTime = JsonUtils.getLong(jObj, "gmtime");
                logInfo(" arm:" + tempLastCmdTime);
                if (tempLastCmdTime >= lastCmdTime) {
                    lastCmdTime = tempLastCmdTime;
                    if (taskNumber == 0) {
                        setArmedUI(true);
                        if (deviceStatusFragment.isAdded()) {
                            deviceStatusFragment.setCircleColor(R.color.colorDeviceColor2);
                        }
                    }
                    UserManager.getInstance().getMultiDataEntry().getResult().setArmstate(0);
                } else {
                    logInfo("ignore arm");
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Accepted only when gmtime is at least lastCmdTime. It posts DeviceCmdAckEvent, which this
     * fragment's own onEvent also receives. When no tasks remain, it draws the disarmed look and
     * clears and saves the sosalarm flag. It then always hides the SOS layout, posts
     * RemoveSosFinish and beeps with loop count 2, which plays three times. Finally it caches
     * armstate 2 and copies it to lastArmState.
     */
    private boolean handleDisarmResult(final DeviceResultEvent deviceResultEvent, int taskNumber) {
        if ("TASK_DISARM".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                long tempLastCmdTime = JsonUtils.getLong(jObj, "gmtime");
                logInfo("dis arm:" + tempLastCmdTime);
                if (tempLastCmdTime >= lastCmdTime) {
                    lastCmdTime = tempLastCmdTime;
                    DeviceCmdAckEvent deviceCmdAckEvent = new DeviceCmdAckEvent(deviceResultEvent.getCmdType(), deviceResultEvent.getStatus(), deviceResultEvent.getMessageId());
                    EventBus.getDefault().post(deviceCmdAckEvent);
                    if (taskNumber == 0) {
                        setDisarmedUI();
                        if (deviceStatusFragment.isAdded()) {
                            deviceStatusFragment.setCircleColor(R.color.colorDeviceColor);
                        }
                        UserManager.getInstance().getMultiDataEntry().getResult().setSosalarm(false);
                        UserManager.getInstance().saveMultiData();
                    }
                    getMainActivity().showSOSLayout(false);
                    EventBus.getDefault().post(new RemoveSosFinish(deviceResultEvent.getMessageId()));
                    id = soundPool.play(1, 1, 1, 0, 2, 1);
                    UserManager.getInstance().getMultiDataEntry().getResult().setArmstate(2);
                    getMainActivity().lastArmState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
                } else {
                    logInfo("ignore arm");
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Same structure as handleArmResult, for TASK_HOMEARM: forced plugin results drop the pending
     * row and open the dialog or revert the toolbar, unforced ones store the plugin details, apply
     * the ack and open the dialog.
     */
    private boolean handleHomeArmResult(final DeviceResultEvent deviceResultEvent, int taskNumber) {
        if ("TASK_HOMEARM".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                if (!TextUtils.isEmpty(JsonUtils.getString(jObj, "plugins"))) {
                    Gson gson = new Gson();
                    final UnCloseDoorEntry.ResultBean result = gson.fromJson(deviceResultEvent.getReslut(), UnCloseDoorEntry.ResultBean.class);
                    if (result.getPlugins().size() > 0) {
                        if (result.isForce()) {

                            for (int i = 0; i < eventList.size(); i++) {
                                if (deviceResultEvent.getMessageId().equals(eventList.get(i).getMessageid())) {
                                    eventList.remove(i);
                                    break;
                                }
                            }
                            Collections.sort(eventList, new EventListComparator());
                            listAdapter.sortByTime();
                            removeCachedEvent(deviceResultEvent.getMessageId());
                            UserManager.getInstance().saveMultiData();
                            if (lastMessageId.equals(deviceResultEvent.getMessageId())) {
                                showReadyToArmDialog("TASK_HOMEARM", result);
                            } else {
                                EventBus.getDefault().post(new MainRebackLastStatus());
                            }
                        } else {
                            if (!TextUtils.isEmpty(JsonUtils.getString(jObj, "pluginid"))) {
                                getMainActivity().pluginId = JsonUtils.getString(jObj, "pluginid");
                            }
                            if (!TextUtils.isEmpty(JsonUtils.getString(jObj, "pluginname"))) {
                                getMainActivity().pluginName = JsonUtils.getString(jObj, "pluginname");
                            }
                            handleHomeArmAck(deviceResultEvent, taskNumber);
                            getMainActivity().lastArmState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
                            showReadyToArmDialog("TASK_HOMEARM", result);
                        }
                    } else {
                        handleHomeArmAck(deviceResultEvent, taskNumber);
                        getMainActivity().lastArmState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
                    }

                } else {
                    handleHomeArmAck(deviceResultEvent, taskNumber);
                    getMainActivity().lastArmState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Accepted only when gmtime is at least lastCmdTime. It posts DeviceCmdAckEvent and draws the
     * home-armed look only when no tasks remain. It always beeps with loop count 0, which plays
     * once, and caches armstate 1.
     */
    private boolean handleHomeArmAck(final DeviceResultEvent deviceResultEvent, int taskNumber) {
        if ("TASK_HOMEARM".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                long tempLastCmdTime = JsonUtils.getLong(jObj, "gmtime");
                logInfo("home arm:" + tempLastCmdTime);
                if (tempLastCmdTime >= lastCmdTime) {
                    lastCmdTime = tempLastCmdTime;
                    DeviceCmdAckEvent deviceCmdAckEvent = new DeviceCmdAckEvent(deviceResultEvent.getCmdType(), deviceResultEvent.getStatus(), deviceResultEvent.getMessageId());
                    EventBus.getDefault().post(deviceCmdAckEvent);
                    if (taskNumber == 0) {
                        setHomeArmedUI();
                        if (deviceStatusFragment.isAdded()) {
                            deviceStatusFragment.setCircleColor(R.color.colorDeviceColor3);

                        }
                    }
                    id = soundPool.play(1, 1, 1, 0, 0, 1);
                    UserManager.getInstance().getMultiDataEntry().getResult().setArmstate(1);
                } else {
                    logInfo("ignore arm");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the charging flag, shows the server message in a dialog the user cannot cancel, and
     * redraws the power indicator if the status page is attached.
     */
    private boolean handleUpPower(DeviceResultEvent deviceResultEvent) {
        if ("UP_POWER".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                UserManager.getInstance().getMultiDataEntry().getResult().setIscharge(JsonUtils.getBoolean(jObj, "ischarge"));
                String msg = JsonUtils.getString(jObj, "message");
                RoundAlertDialog.createBuilder(getDelegateActivity())
                        .setAutoDissmiss(true)
                        .setCanCancel(false)
                        .setRound1(false)
                        .setOk(getResources().getString(R.string.send_email_confirm_text))
                        .setContent(msg)
                        .preBuilder().show();
                if (deviceStatusFragment.isAdded()) {
                    updatePowerStatus();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Marks home arm as set only while DefineHomeArmFragment is not open. While it is open, the
     * cached flag is left unchanged here.
     */
    private boolean handleSetHomeArm(DeviceResultEvent deviceResultEvent) {
        if ("SET_HOMEARM".equals(deviceResultEvent.getCmdType())) {
            if (!getDelegateActivity().isCommonFragmentExist(DefineHomeArmFragment.class.getName())) {
                UserManager.getInstance().getMultiDataEntry().getResult().setHashomearmset(true);
                UserManager.getInstance().saveMultiData();
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the SOS text as set and saves, with no other visible change.
     */
    private boolean handleSetSosText(DeviceResultEvent deviceResultEvent) {
        if ("SET_SOSTEXT".equals(deviceResultEvent.getCmdType())) {
            UserManager.getInstance().getMultiDataEntry().getResult().setHassostextset(true);
            UserManager.getInstance().saveMultiData();
            return true;
        }
        return false;

    }

    /**
     * The whole result string is parsed as an integer; for example "30" stores an entry delay of
     * 30.
     */
    private boolean handleSetEntryDelay(DeviceResultEvent deviceResultEvent) {
        if ("SET_ENTRYDELAY".equals(deviceResultEvent.getCmdType())) {
            UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting()
                    .setEntrydelay(Integer.parseInt(deviceResultEvent.getReslut()));
            UserManager.getInstance().saveMultiData();
            return true;
        }
        return false;

    }

    /**
     * Same as the entry delay. The stored exit delay is the length that the countdown in
     * showArmingAnimationWithCallback uses.
     */
    private boolean handleSetExitDelay(DeviceResultEvent deviceResultEvent) {
        if ("SET_EXITDELAY".equals(deviceResultEvent.getCmdType())) {
            UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting()
                    .setExitdelay(Integer.parseInt(deviceResultEvent.getReslut()));
            UserManager.getInstance().saveMultiData();
            return true;
        }
        return false;

    }

    /**
     * Posts EventMessage(1) and covers the screen with OfflineFragment.newInstance(true).
     */
    private boolean handleUpdatingSystem(DeviceResultEvent deviceResultEvent) {
        if ("UPDATEING_SYSTEM".equals(deviceResultEvent.getCmdType())) {
            EventBus.getDefault().post(new EventMessage(1));
            getDelegateActivity().addCommonFragment(OfflineFragment.newInstance(true));
            return true;
        }
        return false;

    }

    /**
     * Acts only when the uid in the result is this user's uid and the operator is someone else. A
     * new permission of -1 removes the current device and saves; with no devices left the welcome
     * screen opens, and otherwise "current_device" is reset to 0 and the app switches device. Any
     * other new permission is cached and broadcast with UserPermissonUpdata, then the app returns
     * home and shows the message. Any exception is caught and printed.
     */
    private boolean handleUpdateAuth(DeviceResultEvent deviceResultEvent) {
        if ("UPDATE_AUTH".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                String uid = JsonUtils.getString(jObj, "uid");
                if (uid.equals(UserManager.getInstance().getUser().getResult().getUid())) {

                    int newpermission = JsonUtils.getInt(jObj, "newpermission");
                    String msg = JsonUtils.getString(jObj, "message");
                    if (newpermission == -1 && !JsonUtils.getString(jObj, "operator").equals(UserManager.getInstance().getUser().getResult().getUid())) {
                        String tempDeviceId = UserManager.getInstance().getCurrentDeviceId();
                        UserManager.getInstance().deleteDeviceById(tempDeviceId);
                        UserManager.getInstance().saveUser();
                        if (UserManager.getInstance().getUser().getResult().getDevice() == null || UserManager.getInstance().getUser().getResult().getDevice().size() == 0) {

                            getDelegateActivity().removeAllCommonFragment();
                            getDelegateActivity().addCommonFragment(WelcomeFragment.newInstance());
                            getMainActivity().showSOSLayout(false);
                            getMainActivity().toCloseWs();

                        } else {
                            getDelegateActivity().removeAllCommonFragment();
                            PreferenceUtils.Put("current_device", 0);
                            getMainActivity().toChangeDeviceById(UserManager.getInstance().getCurrentDeviceId());
                        }


                    } else if (!JsonUtils.getString(jObj, "operator").equals(UserManager.getInstance().getUser().getResult().getUid())) {

                        UserManager.getInstance().getMultiDataEntry().getResult().setPermission(JsonUtils.getInt(jObj, "newpermission"));
                        UserManager.getInstance().saveMultiData();
                        EventBus.getDefault().post(new UserPermissonUpdata());
                        getMainActivity().smoothToHome();
                        getDelegateActivity().removeAllCommonFragment();
                        RoundAlertDialog.createBuilder(getDelegateActivity())
                                .setAutoDissmiss(true)
                                .setRound1(false)
                                .setOk(getResources().getString(R.string.send_email_confirm_text))
                                .setContent(msg)
                                .setOKListener(new NoopOkClickListener(this))
                                .preBuilder().show();


                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
        return false;

    }

    /**
     * Shows the message only when the password was changed by another user, meaning the userid in
     * the result differs from this user's uid.
     */
    private boolean handleSetPassword(DeviceResultEvent deviceResultEvent) {
        if ("SET_PASSWORD".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                String uid = JsonUtils.getString(jObj, "userid");
                String msg = JsonUtils.getString(jObj, "message");
                if (!uid.equals(UserManager.getInstance().getUser().getResult().getUid())) {
                    RoundAlertDialog.createBuilder(getDelegateActivity())
                            .setAutoDissmiss(true)
                            .setRound1(false)
                            .setOk(getResources().getString(R.string.send_email_confirm_text))
                            .setContent(msg)
                            .setOKListener(new NoopOkClickListener(this))
                            .preBuilder().show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;

    }

    /**
     * Shows the server message in an auto-dismissing dialog whose button uses the has_know label.
     */
    private boolean handleLowBattery(DeviceResultEvent deviceResultEvent) {
        if ("LOW_BATTERY".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                String msg = JsonUtils.getString(jObj, "message");
                RoundAlertDialog.createBuilder(getDelegateActivity())
                        .setAutoDissmiss(true)
                        .setRound1(false)
                        .setOk(getResources().getString(R.string.has_know))
                        .setContent(msg)
                        .preBuilder().show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;

    }

    /**
     * Both text commands only set the cached flag; the cache is not saved here.
     */
    private boolean handleSetDeviceText(DeviceResultEvent deviceResultEvent) {

        if ("SET_DEVICE_TEXT".equals(deviceResultEvent.getCmdType()) || "SET_DEVICE_TEXT_NEW".equals(deviceResultEvent.getCmdType())) {
            UserManager.getInstance().getMultiDataEntry().getResult().setHasdevicetextset(true);
            return true;
        }
        return false;

    }

    /**
     * Same dialog shape as handleLowBattery, with the message taken from the result JSON.
     */
    private boolean handleLowerPower(DeviceResultEvent deviceResultEvent) {
        if ("EVENT_LOWERPOWER".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                String msg = JsonUtils.getString(jObj, "message");

                RoundAlertDialog.createBuilder(getDelegateActivity())
                        .setAutoDissmiss(true)
                        .setRound1(false)
                        .setOk(getResources().getString(R.string.has_know))
                        .setContent(msg)
                        .preBuilder().show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;

    }

    /**
     * The online and offline notices share one dialog that shows the server message.
     */
    private boolean handlePluginStatus(DeviceResultEvent deviceResultEvent) {
        if ("PLUGIN_OFFLINE".equals(deviceResultEvent.getCmdType())
                || "PLUGIN_ONLINE".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                String msg = JsonUtils.getString(jObj, "message");

                RoundAlertDialog.createBuilder(getDelegateActivity())
                        .setAutoDissmiss(true)
                        .setRound1(false)
                        .setOk(getResources().getString(R.string.has_know))
                        .setContent(msg)
                        .preBuilder().show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;

    }

    /**
     * The dialog is skipped when the message id equals ResetPasswordFragment.messageId. The
     * hidden-ids preference is deleted before the device is removed, because its key uses the
     * current device id, which changes once the device is gone. With no devices left the welcome
     * screen opens; otherwise the socket is closed and the app switches to device 0.
     */
    private boolean handleResetDevice(DeviceResultEvent deviceResultEvent) {
        if ("RESET_DEVICE".equals(deviceResultEvent.getCmdType())) {

            try {
                if (!deviceResultEvent.getMessageId().equals(ResetPasswordFragment.messageId)) {
                    JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                    String msg = JsonUtils.getString(jObj, "message");

                    RoundAlertDialog.createBuilder(getDelegateActivity())
                            .setAutoDissmiss(true)
                            .setCanCancel(false)
                            .setRound1(false)
                            .setOk(getResources().getString(R.string.send_email_confirm_text))
                            .setContent(msg)
                            .preBuilder().show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            PreferenceUtils.Delete("main_section_data" + UserManager.getInstance().getCurrentDeviceId());
            UserManager.getInstance().deleteDeviceByIndex(PreferenceUtils.Num("current_device"));
            UserManager.getInstance().saveUser();
            getMainActivity().smoothToHome();
            if (UserManager.getInstance().getUser().getResult().getDevice() == null || UserManager.getInstance().getUser().getResult().getDevice().size() == 0) {
                getDelegateActivity().removeAllCommonFragment();
                getDelegateActivity().addCommonFragment(WelcomeFragment.newInstance());
                getMainActivity().showSOSLayout(false);
                getMainActivity().toCloseWs();
            } else {
                getDelegateActivity().removeAllCommonFragment();
                getMainActivity().toCloseWs();
                getMainActivity().toChangeDevice(0);
            }

            return true;
        }
        return false;

    }

    /**
     * Renames the device in the user data, saves, and rebuilds the switcher list and title. A JSON
     * error is swallowed without logging.
     */
    private boolean handleSetDeviceName(DeviceResultEvent deviceResultEvent) {

        if ("SET_DEVICE_NAME".equals(deviceResultEvent.getCmdType())) {
            try {
                JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
                String deviceID = JsonUtils.getString(jObj, "deviceid");
                String name = JsonUtils.getString(jObj, "name");

                UserManager.getInstance().changeDeviceNameById(deviceID, name);
                UserManager.getInstance().saveUser();
                createMainDeviceList();

            } catch (JSONException e) {
            }


            return true;
        }
        return false;

    }

    /**
     * Acts only for permission 30. It builds a download URL from the doorbell host plus the "img"
     * path, shows it with the message, then clears MainActivity's stored doorbell image URL.
     */
    private boolean handleDoorbellCapture(DeviceResultEvent deviceResultEvent) {
        if ("DOORBELL_CAPTURE".equals(deviceResultEvent.getCmdType())) {
            try {
                if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 30) {
                    JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());

                    String tempUrl = ByteUtils.privateDownloadUrlWithDeadline(ServerConfig.doorbellHost + JsonUtils.getString(jObj, "img"));
                    getMainActivity().toShowDoorBellDialog(JsonUtils.getString(jObj, "message"), tempUrl);
                    getMainActivity().setDoorBellImageUrl("");

                }
            } catch (JSONException e) {

            }
            return true;
        }

        return false;

    }

    /**
     * Fallback for results no earlier handler claimed. SET_SMART_PLUG_ENABLE updates the matching
     * plug: "1" sets ON and anything else sets OFF. ADD_PLUGIN counts only with category 3,
     * DELETE_PLUGIN removes and SET_PLUGINDATA renames. Every other type only updates the empty
     * view and returns false.
     */
    private boolean handlePluginCmd(DeviceResultEvent deviceResultEvent) {
        try {
            JSONObject jObj = new JSONObject(deviceResultEvent.getReslut());
            if ("SET_SMART_PLUG_ENABLE".equals(deviceResultEvent.getCmdType())) {
                for (int i = 0; i < smartPlugItems.size(); i++) {
                    if (smartPlugItems.get(i).getId().equals(JsonUtils.getString(jObj, "pluginid"))) {
                        if ("1".equals(JsonUtils.getString(jObj, "plugin_item_smart_plug_enable"))) {
                            smartPlugItems.get(i).setType(TuyaItem.SMARTPLUGIN_ON);
                        } else {
                            smartPlugItems.get(i).setType(TuyaItem.SMARTPLUGIN_OFF);
                        }
                        sectionAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                return true;
            } else if (JsonUtils.getInt(jObj, "category") == 3
                    && "ADD_PLUGIN".equals(deviceResultEvent.getCmdType())) {
                addSmartPlugin(JsonUtils.getString(jObj, "pluginid"), JsonUtils.getString(jObj, "pluginname"));
                return true;

            } else if ("DELETE_PLUGIN".equals(deviceResultEvent.getCmdType())) {
                removeSmartPlugin(JsonUtils.getString(jObj, "pluginid"));
                return true;

            } else if ("SET_PLUGINDATA".equals(deviceResultEvent.getCmdType())) {
                renameSmartPlugin(JsonUtils.getString(jObj, "pluginid"), JsonUtils.getString(jObj, "plugin_item_name"));
                return true;

            } else {
                updateEmptyView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * The cache always gets the new plug with enable set to false, even when it is hidden. A
     * visible plug goes to the top of its section. When the official section is missing, the Tuya
     * sections are removed and added back after it, so the official section comes before them.
     */
    private void addSmartPlugin(String pluginid, String pluginName) {
        TuyaItem tuyaItem = new TuyaItem(pluginid, pluginName, TuyaItem.SMARTPLUGIN_OFF);
        UserManager.getInstance().getMultiDataEntry().getResult().addSmartPlugdata(pluginid, pluginName, false, System.currentTimeMillis());

        if (!isHiddenSection(tuyaItem)) {
            smartPlugItems.add(0, tuyaItem);
            if (sectionAdapter.getSection(getResources().getString(R.string.offical_smart_plugin)) == null) {
                sectionAdapter.removeSection(getResources().getString(R.string.tuya_smart_plugin));
                sectionAdapter.removeSection(getResources().getString(R.string.tuya_color_light));


                sectionAdapter.addSection(getResources().getString(R.string.offical_smart_plugin), new MainTuyaSectionAdapter(getMainActivity(), getResources().getString(R.string.offical_smart_plugin),
                        smartPlugItems));

                if (tuyaPluginItems.size() > 0) {
                    sectionAdapter.addSection(getResources().getString(R.string.tuya_smart_plugin), new MainTuyaSectionAdapter(getMainActivity(), getResources().getString(R.string.tuya_smart_plugin),
                            tuyaPluginItems));
                }
                if (tuyaLightItems.size() > 0) {
                    sectionAdapter.addSection(getResources().getString(R.string.tuya_color_light), new MainTuyaSectionAdapter(getMainActivity(), getResources().getString(R.string.tuya_color_light),
                            tuyaLightItems));
                }
            }
            sectionAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Renames the first matching item and the first matching cache entry. The cache is not saved
     * here.
     */
    private void renameSmartPlugin(String pluginId, String pluginName) {
        for (int i = 0; i < smartPlugItems.size(); i++) {
            if (smartPlugItems.get(i).getId().equals(pluginId)) {
                smartPlugItems.get(i).setName(pluginName);
                break;
            }
        }
        for (int i = 0; i < UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata().size(); i++) {
            if (UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata().get(i).getId().equals(pluginId)) {
                UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata().get(i).setName(pluginName);
                break;
            }
        }

        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the first matching item and drops the section once it is empty. The first matching
     * cache entry is removed too, and only then is the id cleared from the hidden ids. Finally the
     * grid and the empty view are refreshed.
     */
    private void removeSmartPlugin(String pluginid) {
        for (int i = 0; i < smartPlugItems.size(); i++) {
            if (smartPlugItems.get(i).getId().equals(pluginid)) {
                smartPlugItems.remove(i);
                break;
            }
        }

        if (smartPlugItems.size() <= 0) {
            sectionAdapter.removeSection(getResources().getString(R.string.offical_smart_plugin));
        }

        for (int i = 0; i < UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata().size(); i++) {
            if (UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata().get(i).getId().equals(pluginid)) {
                UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata().remove(i);
                // The id leaves the persisted hidden ids only when the plugin was also found in
                // the cached smart-plug data.
                removeFromHiddenSections(pluginid);
                break;
            }
        }

        sectionAdapter.notifyDataSetChanged();
        updateEmptyView();

    }

    /**
     * Removes only the first occurrence of the id. JsonUtils.removeStringArray returns a new
     * array, which replaces the field and is saved under the current device's key.
     */
    private void removeFromHiddenSections(String pluginid) {
        try {
            for (int i = 0; i < hiddenSectionIds.length(); i++) {
                if (pluginid.equals(hiddenSectionIds.getString(i))) {
                    hiddenSectionIds = JsonUtils.removeStringArray(i, hiddenSectionIds);
                    PreferenceUtils.Put("main_section_data" + UserManager.getInstance().getCurrentDeviceId(), hiddenSectionIds.toString());
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A deleted plugin's id is cleared from the saved hidden ids. The grid itself is not rebuilt
     * here.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeletePlugin deletePlugin) {
        removeFromHiddenSections(deletePlugin.getId());
    }


    /**
     * Reacts to a command ack according to how many tasks remain in the queue backup: none,
     * exactly one, or more. TASK_ARM acks with an exit delay above 0 start the reverse countdown
     * with a branch-specific stop handler. The method is synchronized on this fragment and
     * delivered on the main thread.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(final DeviceCmdAckEvent deviceCmdAckEvent) {
        logInfo("开始倒数" +System.currentTimeMillis());
        // Empty queue: only TASK_ARM acks act. The circle turns to colorDeviceColor2, the
        // countdown with DeviceCmdAckHandler starts if there is an exit delay, and armstate 0 is
        // cached.
        if (TaskQueue.getInstance().getQueueBackUpSize() == 0) {

            logInfo("锚1:"+System.currentTimeMillis());
            if (deviceCmdAckEvent.getCmdType().equals("TASK_ARM")) {
                logInfo("锚2:"+System.currentTimeMillis());
                if (UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getExitdelay() > 0) {
                    logInfo("锚3:"+System.currentTimeMillis());
                    resetArmStatusViews(false, false);
                    if (deviceStatusFragment.isAdded()) {
                        deviceStatusFragment.setCircleColor(R.color.colorDeviceColor2);
                    }
                    logInfo("锚4:"+System.currentTimeMillis());
                    showArmingAnimationWithCallback(true, new DeviceCmdAckHandler(this, deviceCmdAckEvent));
                } else {
                    if (deviceStatusFragment.isAdded()) {
                        deviceStatusFragment.setCircleColor(R.color.colorDeviceColor2);
                    }
                }

                UserManager.getInstance().getMultiDataEntry().getResult().setArmstate(0);
            }
        } else if (TaskQueue.getInstance().getQueueBackUpSize() == 1) {

            logInfo("锚8:"+System.currentTimeMillis());
            // The only queued task is this ack's own. A TASK_ARM ack starts the countdown with
            // DeviceCmdAckStateHandler or just resets the toolbar, caches armstate 0 and marks the
            // task acked. Other types do nothing here.
            if (TaskQueue.getInstance().getQueueBackUp().get(0).taskId.equals(deviceCmdAckEvent.getMessageId())) {
                logInfo("锚9:"+System.currentTimeMillis());
                if (deviceCmdAckEvent.getCmdType().equals("TASK_ARM")) {
                    if (UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getExitdelay() > 0) {
                        logInfo("锚10:"+System.currentTimeMillis());
                        resetArmStatusViews(false, false);
                        showArmingAnimationWithCallback(true, new DeviceCmdAckStateHandler(this, deviceCmdAckEvent));
                    } else {
                        resetArmStatusViews(false, false);
                    }
                    listAdapter.notifyDataSetChanged();
                    UserManager.getInstance().getMultiDataEntry().getResult().setArmstate(0);
                    TaskQueue.getInstance().setAckTaskById(deviceCmdAckEvent.getMessageId());
                }
            } else {
                // A different task is queued. A queued TASK_ARM is dropped together with its row.
                // For any other queued type the method returns without changes.
                if (TaskQueue.getInstance().getQueueBackUp().get(0).type.equals("TASK_ARM")) {
                    for (int i = 0; i < eventList.size(); i++) {
                        if (TaskQueue.getInstance().getQueueBackUp().get(0).taskId.equals(eventList.get(i).getMessageid())) {
                            eventList.remove(i);
                            UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().remove(i);
                            break;
                        }
                    }
                    TaskQueue.getInstance().removeTaskByIndex(0);
                } else {
                    return;
                }

                // Once the queue is empty, armstate follows the ack's type: 0 for arm, 2 for
                // disarm, 1 for home arm. An arm ack then runs the countdown with
                // DeviceCmdAckResultHandler, or resets the toolbar, and other types redraw the
                // toolbar from the cache.
                if (TaskQueue.getInstance().getQueueBackUpSize() == 0) {
                    if ("TASK_ARM".equals(deviceCmdAckEvent.getCmdType())) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setArmstate(0);
                    } else if ("TASK_DISARM".equals(deviceCmdAckEvent.getCmdType())) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setArmstate(2);
                    } else if ("TASK_HOMEARM".equals(deviceCmdAckEvent.getCmdType())) {
                        UserManager.getInstance().getMultiDataEntry().getResult().setArmstate(1);
                    }
                    if (deviceCmdAckEvent.getCmdType().equals("TASK_ARM")) {
                        if (UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getExitdelay() > 0) {
                            resetArmStatusViews(false, false);
                            showArmingAnimationWithCallback(true, new DeviceCmdAckResultHandler(this, deviceCmdAckEvent));
                        } else {
                            resetArmStatusViews(false, false);
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        listAdapter.notifyDataSetChanged();
                        updateArmState();
                    }
                }
            }
        } else {
            // Several tasks queued and a disarm or home-arm ack: every queued TASK_ARM is dropped
            // with its row. For example, the queue [ARM a, DISARM b, ARM c] with a home-arm ack
            // leaves [DISARM b] and shows the disarm spinner.
            if (deviceCmdAckEvent.getCmdType().equals("TASK_DISARM")
                    || deviceCmdAckEvent.getCmdType().equals("TASK_HOMEARM")) {
                boolean exist = false;
                for (int i = 0; i < TaskQueue.getInstance().getQueueBackUpSize(); i++) {
                    if (TaskQueue.getInstance().getQueueBackUp().get(i).type.equals("TASK_ARM")) {
                        for (int j = 0; j < eventList.size(); j++) {
                            if (TaskQueue.getInstance().getQueueBackUp().get(i).taskId.equals(eventList.get(j).getMessageid())) {
                                removeCachedEvent(eventList.get(j).getMessageid());
                                eventList.remove(j);
                                exist = true;
                                break;
                            }
                        }
                        TaskQueue.getInstance().removeTaskByIndex(i);
                        // Steps back after a removal so that the task which moved into slot i is
                        // checked too.
                        i--;
                    }
                }

                if (exist) {
                    listAdapter.notifyDataSetChanged();
                }

                // With nothing left, the toolbar is drawn from the cache. Otherwise the last
                // queued task decides: DISARM shows the disarm spinner, and any other type shows
                // home arm.
                if (TaskQueue.getInstance().getQueueBackUpSize() == 0) {
                    updateArmState();
                } else {
                    if ("TASK_DISARM".equals(TaskQueue.getInstance().getQueueBackUp().get(TaskQueue.getInstance().getQueueBackUpSize() - 1).type)) {
                        setDisarmedUI();
                        showDisarmingAnimation();
                    } else {
                        setHomeArmedUI();
                        showHomeArmingAnimation();
                    }
                }

            } else {
                // Several tasks queued and an arm ack: queued TASK_ARM tasks are dropped except
                // the last slot. If the last task is TASK_ARM, the countdown runs with
                // DeviceCmdAckFinishHandler or the toolbar resets, armstate 0 is cached and the
                // task is marked acked.
                if (deviceCmdAckEvent.getCmdType().equals("TASK_ARM")) {

                    for (int i = 0; i < TaskQueue.getInstance().getQueueBackUpSize() - 1; i++) {
                        if (TaskQueue.getInstance().getQueueBackUp().get(i).type.equals("TASK_ARM")) {
                            for (int j = 0; j < eventList.size(); j++) {
                                if (TaskQueue.getInstance().getQueueBackUp().get(i).taskId.equals(eventList.get(j).getMessageid())) {
                                    removeCachedEvent(eventList.get(j).getMessageid());
                                    eventList.remove(j);
                                    break;
                                }
                            }
                            TaskQueue.getInstance().removeTaskByIndex(i);
                            i--;
                        }
                    }

                    TaskQueue.getInstance().getQueueBackUpSize();

                    if (TaskQueue.getInstance().getQueueBackUp().getLast().type.equals("TASK_ARM")) {
                        if (UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getExitdelay() > 0) {
                            logInfo("锚101:"+System.currentTimeMillis());
                            resetArmStatusViews(false, false);
                            showArmingAnimationWithCallback(true, new DeviceCmdAckFinishHandler(this, deviceCmdAckEvent));
                        } else {
                            resetArmStatusViews(false, false);
                        }
                        listAdapter.notifyDataSetChanged();
                        UserManager.getInstance().getMultiDataEntry().getResult().setArmstate(0);
                        TaskQueue.getInstance().setAckTaskById(deviceCmdAckEvent.getMessageId());
                    }

                }
            }
        }
    }

    /**
     * Runs only while the "user_key" preference exists. Every row whose message id is in the
     * timeout list is removed, stepping back after each removal so neighbouring matches are not
     * skipped. A toast appears if anything was removed, the cache is saved, and the toolbar is
     * redrawn when the queue is empty.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventListTimeOutCheck eventListTimeOutCheck) {
        if (PreferenceUtils.Exists("user_key")) {
            boolean exist = false;
            for (int j = 0; j < eventListTimeOutCheck.getMessageIdList().size(); j++) {
                for (int i = 0; i < eventList.size(); i++) {
                    if (eventListTimeOutCheck.getMessageIdList().get(j).equals(eventList.get(i).getMessageid())) {
                        eventList.remove(i);
                        UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().remove(i);
                        exist = true;
                        i--;
                    }
                }
            }
            listAdapter.notifyDataSetChanged();
            if (exist) {
                showErrorToast();
            }
            UserManager.getInstance().saveMultiData();
            if (TaskQueue.getInstance().getQueueBackUpSize() == 0) {
                updateArmState();
            }
        }
    }

    /**
     * A disarm without a message id goes through toDisArm, which makes a new id and shows the
     * spinner. A disarm with an id is queued under that id via addActionTask without touching the
     * toolbar. An arm always goes through toArm, and other types are ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceCmdEvent deviceCmdEvent) {
        if ("TASK_DISARM".equals(deviceCmdEvent.getType())) {
            if (TextUtils.isEmpty(deviceCmdEvent.getMessageid())) {
                toDisArm();
            } else {
                addActionTask(deviceCmdEvent.getMessageid(), deviceCmdEvent.getType());
            }
        } else if ("TASK_ARM".equals(deviceCmdEvent.getType())) {
            toArm();
        }

    }

    /**
     * Redraws power and network only when the status page is attached. The bad-ping check in
     * updatePingStatus is not run from here.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PingUpdataEvent pingUpdataEvent) {
        if (deviceStatusFragment.isAdded()) {
            updatePowerStatus();
            updateNetworkStatus();
        }

    }

    /**
     * On a language change, the labels are rewritten, the list rows translated again, the widget
     * strings refreshed and the grid redrawn.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageUpdata languageEvent) {
        updataUI();
        refreshEventList();
        sendWidgetStrings();
        sectionAdapter.notifyDataSetChanged();

    }

    /**
     * Broadcasts the widget update with status extra 2, then stores localized strings for the
     * widgets under fixed preference keys: fail, offline device, arm, home arm, disarm and SOS.
     */
    private void sendWidgetStrings() {
        Intent intent = new Intent("com.syvazo.widget.UPDATE_ALL");
        intent.putExtra("widget_key_intent_status", 2);
        SyvaZoApplication.getAppContext().sendBroadcast(intent);

        Context context = SyvaZoApplication.getAppContext();
        PreferenceUtils.Put("widget_string_fail", StringResUtils.getLocalizedString(context.getResources().getString(R.string.failed_try_again)));
        PreferenceUtils.Put("widget_string_offline_device", StringResUtils.getLocalizedString(context.getResources().getString(R.string.offline_hint)));
        PreferenceUtils.Put("widget_string_arm", StringResUtils.getLocalizedString(context.getResources().getString(R.string.toolbar_arm_text)));
        PreferenceUtils.Put("widget_string_homearm", StringResUtils.getLocalizedString(context.getResources().getString(R.string.toolbar_homearm_text)));
        PreferenceUtils.Put("widget_string_disarm", StringResUtils.getLocalizedString(context.getResources().getString(R.string.toolbar_disarm_text)));
        PreferenceUtils.Put("widget_string_sos", StringResUtils.getLocalizedString(context.getResources().getString(R.string.main_section_sos)));
    }

    /**
     * Rewrites the toolbar labels and the mode button, replaces both tab titles and rebinds the
     * tab layout. manageDeviceText stays null until the popup has been built, hence the check.
     */
    private void updataUI() {
        toolbarArmStatus.setLocalText(getResources().getString(R.string.toolbar_arm_text));
        toolbarDisarmStatus.setLocalText(getResources().getString(R.string.toolbar_disarm_text));
        toolbarHomearmStatus.setLocalText(getResources().getString(R.string.toolbar_homearm_text));
        toolbarMore.setLocalText(getResources().getString(R.string.toolbar_more_text));
        updateMoreButton();
        tabTitles[0] = StringResUtils.getLocalizedString("Status");
        tabTitles[1] = StringResUtils.getLocalizedString("Ping");
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.notifyDataSetChanged();
        if (manageDeviceText != null) {
            manageDeviceText.setLocalText(getResources().getString(R.string.group_manage_device));
        }

    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(UserUidChangeEvent userUidChangeEvent) {
        toUpdataUserBadge();
    }

    /**
     * Also delivered on the posting thread. Only the ARM_TASK code acts, and it goes through toArm
     * with its device-text and permission check.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(SelfTestEvent selfTestEvent) {
        if (selfTestEvent.getCode().equals(SelfTestEvent.ARM_TASK)) {
            toArm();
        }
    }

    /**
     * Tuya list callback: it rebuilds both Tuya sections, posts TuyaListChange for other listeners
     * and updates the empty view.
     */
    @Override
    public void onDeviceChanged(TuyaListBean tuyaListBean) {
        logInfo("registerTuyaListChangedListener");
        toGetTuyaPlugin();
        EventBus.getDefault().post(new TuyaListChange());
        updateEmptyView();
    }

    /**
     * Loads the hidden section ids saved for the current device. Ids in this array are left out of
     * every grid section. If the stored JSON cannot be parsed, the previous array is kept.
     */
    private void loadHiddenIds() {
        try {
            if (PreferenceUtils.Exists("main_section_data" + UserManager.getInstance().getCurrentDeviceId())) {
                hiddenSectionIds = new JSONArray(PreferenceUtils.Str("main_section_data" + UserManager.getInstance().getCurrentDeviceId()));
            } else {
                hiddenSectionIds = new JSONArray();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exact string match against the saved hidden ids. An entry that cannot be read is logged and
     * skipped.
     */
    private boolean isHiddenSection(TuyaItem tuyaItem) {
        for (int m = 0; m < hiddenSectionIds.length(); m++) {
            try {
                if (tuyaItem.getId().equals(hiddenSectionIds.getString(m))) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Rebuilds every section in a fixed order. The saved hidden ids must be loaded first because
     * every rebuild filters by it.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainSectionReload mainSectionReload) {
        // Reloads the hidden ids first, then rebuilds the sections in a fixed order: common
        // functions, official plugs, Tuya plugs and lights.
        loadHiddenIds();
        refreshCommonFunctionSection();
        updateSmartPluginSection(UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata());
        toGetTuyaPlugin();
        updateEmptyView();
    }

    /**
     * Restores the toolbar from MainActivity.lastArmState, which holds the armstate seen before
     * the refused command. The values are 1 for home arm, 0 for arm and 2 for disarm. Any other
     * value leaves the toolbar as it is.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainRebackLastStatus mainRebackLastStatus) {

        if (getMainActivity().lastArmState == 1) {
            setHomeArmedUI();
        } else if (getMainActivity().lastArmState == 0) {
            setArmedUI(false);
        } else if (getMainActivity().lastArmState == 2) {
            setDisarmedUI();
        }

        // The circle uses colorDeviceColor2 for 0 and colorDeviceColor for 2, and any other value
        // gives colorDeviceColor3, even where the toolbar above was left unchanged.
        if (deviceStatusFragment.isAdded()) {
            if (getMainActivity().lastArmState == 0) {
                deviceStatusFragment.setCircleColor(R.color.colorDeviceColor2);
            } else if (getMainActivity().lastArmState == 2) {
                deviceStatusFragment.setCircleColor(R.color.colorDeviceColor);
            } else {
                deviceStatusFragment.setCircleColor(R.color.colorDeviceColor3);
            }
        }


        // Removes the row for lastMessageId from eventList, sorts and saves. The cached list is
        // not edited here.
        if (!TextUtils.isEmpty(lastMessageId)) {
            for (int i = 0; i < eventList.size(); i++) {
                if (lastMessageId.equals(eventList.get(i).getMessageid())) {
                    eventList.remove(i);
                    break;
                }
            }

            Collections.sort(eventList, new EventListComparator());
            listAdapter.sortByTime();

            UserManager.getInstance().saveMultiData();
        }


    }


    /**
     * Closes device popups first. Nothing opens while SOSFragment is on top. An open
     * ReadyToArmDialogFragment on top is popped and replaced, so dialogs do not stack.
     */
    private void showReadyToArmDialog(String cmd, UnCloseDoorEntry.ResultBean resultBean) {
        EventBus.getDefault().post(new CloseAllDeviceEvent());
        if (!getDelegateActivity().isFragmentInTop("SOSFragment")) {
            if (getDelegateActivity().isFragmentInTop("ReadyToArmDialogFragment")) {
                getDelegateActivity().popCommonFragment(true);
            }
            getDelegateActivity().addCommonFragment(ReadyToArmDialogFragment.newInstance(cmd, resultBean));
        }

    }

    /**
     * Same guards as showReadyToArmDialog. It opens the dialog for MainActivity.taskType and adds
     * nothing when that is empty.
     */
    private void showPendingArmDialog() {
        EventBus.getDefault().post(new CloseAllDeviceEvent());
        if (!getDelegateActivity().isFragmentInTop("SOSFragment")) {
            if (getDelegateActivity().isFragmentInTop("ReadyToArmDialogFragment")) {
                getDelegateActivity().popCommonFragment(true);
            }
            if (!TextUtils.isEmpty(getMainActivity().taskType)) {
                getDelegateActivity().addCommonFragment(ReadyToArmDialogFragment.newInstance(getMainActivity().taskType));
            }

        }

    }


    /**
     * Reads the preference rather than the field. The placeholder shows only in grid mode with
     * zero section items. toBarToMore saves the preference before calling here, so both agree.
     */
    private void updateEmptyView() {
        if (PreferenceUtils.Bool("is_in_main_section")) {
            if (sectionAdapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    static {
        // Runs once when the class is loaded, before any instance exists, so the join-point fields
        // are set before createMainDeviceList or doDeviceCmd can run.
        initAspectJoinPoints();
    }

    /**
     * Creates a Factory for this source file and class, and builds one method-execution static
     * part for each of the two private methods that go through MethodAspect. Each part carries the
     * method's name, declaring type, parameter types and names, and void return type.
     */
    private static void initAspectJoinPoints() {
        Factory factory = new Factory("MainMiddleFragment.java", MainMiddleFragment.class);
        createMainDeviceListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createMainDeviceList", "com.syvazo.module.main.view.MainMiddleFragment", "", "", "", "void"), 601);
        doDeviceCmdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "doDeviceCmd", "com.syvazo.module.main.view.MainMiddleFragment", "java.lang.String", "type", "", "void"), 991);
    }
}
