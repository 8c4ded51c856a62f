/*
 * Runs the app's main screen: a three-page pager (user zone, home, settings) with overlay
 * fragments stacked on top, and drives login, device switching and the websocket connection from
 * lifecycle callbacks, push intents and EventBus events. Startup either shows an app-password
 * gate, restores the stored user and auto-logs in, or shows the welcome fragment. A device switch
 * records pendingDeviceIndex and asks UserManager for all data; the GetAllDataEvent handler then
 * commits that index, refreshes the device list and reconnects the bound websocket service. The
 * flags notNeedToLogin, pendingDeviceIndex and the doorbell fields carry state between
 * onNewIntent, onResume and the event handlers, and destory releases what setupWithBundle and
 * onCreate registered.
 */
package com.syvazo.module.main.view;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.syvazo.config.ServerConfig;
import com.syvazo.AddDeviceService;
import com.syvazo.SyvaZoApplication;
import com.syvazo.LocalBinder;
import com.syvazo.ServiceBinder;
import com.syvazo.WebSocketService;
import com.syvazo.api.ApiClient;
import com.syvazo.http.ByteUtils;
import com.syvazo.http.TaskQueue;
import com.syvazo.model.CloseActivityEvent;
import com.syvazo.model.CloseAllDeviceEvent;
import com.syvazo.model.DeviceNotBeloneUserEvent;
import com.syvazo.model.DeviceSOSEvent;
import com.syvazo.model.GetAllDataEvent;
import com.syvazo.model.LoginResponse;
import com.syvazo.model.LoginResponse.ResultBean.DeviceBean;
import com.syvazo.model.LogoutEvent;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.OfflineEvent;
import com.syvazo.model.ScanQREvent;
import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.model.UserNetworkEvent;
import com.syvazo.model.WebSocketEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.app.password.PasswordActivity;
import com.syvazo.module.app.password.PasswordCheckCallback;
import com.syvazo.module.main.adapter.MainPagerAdapter;
import com.syvazo.module.other.OfflineFragment;
import com.syvazo.module.settting.ui.CommonDialogOkListener;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.module.settting.ui.ImageDialog;
import com.syvazo.module.settting.ui.RoundAlertDialog;
import com.syvazo.module.settting.ui.SettingFragment;
import com.syvazo.module.user.UserZoneFragment;
import com.syvazo.nova.R;
import com.syvazo.nova.Widget;
import com.syvazo.plugin.EventMessage;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetPlaceholder;
import com.syvazo.ui.DragRelativeLayout;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.MainFragmentViewPager;
import com.syvazo.ui.TimeTextView;
import com.syvazo.util.AppUtils;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.Logger;
import com.syvazo.util.PlugsFragmentNavigator;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.TimeUtils;
import com.syvazo.user.UserManager;
import com.syvazo.animation.AnimationBuilder;
import com.syvazo.animation.ViewAnimator;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMainActivity implements PasswordCheckCallback {
    private String TAG = getClass().getSimpleName();

    @BindView(R.id.main_viewpager)
    MainFragmentViewPager mMainViewpager;

    @BindView(R.id.main_sos_hint_layout)
    DragRelativeLayout mainSosHintLayout;

    @BindView(R.id.sos_image)
    ImageView sosImage;

    @BindView(R.id.sos_time)
    TimeTextView sosTime;

    /**
     * 当前屏幕的状态
     */
    private int currentStatue;
    /**
     * Pager pages in a fixed order: index 0 user zone, 1 home, 2 settings. smoothToUser,
     * smoothToHome and smoothToSetting depend on these indices.
     */
    private ArrayList<BaseFragment> fragmentList;
    private MainPagerAdapter pagerAdapter;
    /**
     * Set by showSOSLayout, so it is true exactly while the SOS hint layout has been asked to
     * show.
     */
    private boolean isArm;

    @BindView(R.id.common_top_toast)
    LocalTextView commonTopToast;
    private AnimationBuilder sosAnimator;
    public int lastArmState;
    private boolean pendingFlag = false;
    private Unbinder unbinder;

    /**
     * Set to true on every setupWithBundle and exposed through the accessors so other code can
     * read or clear it.
     */
    private boolean firstStart = false;

    @Override
    protected void initViews() {
        // Order matters here: the preference store has to exist before checkDbEncoding and
        // initMainSectionFlag read and write it.
        super.initViews();
        PlugsFragmentNavigator.init(this);
        initDatabase();
        // Only logs whether an apikey is stored, never its value.
        Logger.i("mainactivity", "apikey exists: " + !TextUtils.isEmpty(PreferenceUtils.Str("apikey")));
        checkDbEncoding();
        initMainSectionFlag();
    }

    public boolean isFirstStart() {
        return firstStart;
    }

    public void setFirstStart(boolean firstStart) {
        this.firstStart = firstStart;
    }

    @Override
    protected void setupWithBundle(Bundle savedInstanceState) {
        super.setupWithBundle(savedInstanceState);
        // Marks each fresh setup of the activity as a first start.
        firstStart = true;
        // Passing false always forces portrait orientation.
        setIsLandscape(false);
        setContentView(R.layout.activity_main);
        // Binding runs after setContentView so the @BindView fields can find their views; the
        // Unbinder is released in destory.
        unbinder = ButterKnife.bind(this);
        // Binding is asynchronous, so mBackgroundBinder stays null until onServiceConnected; every
        // method that uses it checks for null first.
        startWebSocketService();
        // Registers the @Subscribe handlers below; destory unregisters them.
        EventBus.getDefault().register(this);
        // 无限循环，往返摆动
        sosAnimator = ViewAnimator.animate(sosImage).rotation(5, -5).duration(100).repeatCount(-1).repeatMode(2);
        // Tapping the floating SOS hint opens the SOS fragment through toShowSos; showSOSLayout
        // starts and cancels the rotation animator.
        mainSosHintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShowSos();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        Logger.i("encode","loaddata");
        initViewPager();
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(UserZoneFragment.newInstance());
        fragmentList.add(MainMiddleFragment.newInstance());
        fragmentList.add(SettingFragment.newInstance());

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        mMainViewpager.setAdapter(pagerAdapter);
        // Opens on the middle (home) page rather than the first one.
        mMainViewpager.setCurrentItem(1);
    }


    public void smoothToUser() {
        smoothToPage(0);
    }

    public void smoothToSetting() {
        smoothToPage(2);
    }

    public void smoothToHome() {
       smoothToPage( 1);
    }

    /**
     * Records the page in currentStatue so onBackPressed can tell whether home is showing; a
     * negative page is ignored and nothing moves.
     */
    private void smoothToPage(int page){
        if (page >= 0 && page <= pagerAdapter.getCount()) {
            currentStatue = page;
            mMainViewpager.setCurrentItem(page, true);
        }
    }

    public int getCurrentStatue() {
        return currentStatue;
    }

    @Override
    public void onBackPressed() {
        try {
            if (!ActionSheet.mDismissed) {
                // While ActionSheet.mDismissed is false, posts an ActionSheetPlaceholder event
                // instead of handling back.
                EventBus.getDefault().post(new ActionSheetPlaceholder());
                return;
            } else if (getFragmentList().size() == 0) {
                if (currentStatue == 1) {
                    showExitDialog();
                    return;
                } else {
                    smoothToHome();
                }
            }
            // A fragment returns false when it did not consume back, so it is removed together
            // with its data (the true argument).
            if (!getFragmentList().get(getFragmentList().size() - 1).onBackPressed()) {
                removeCommonFragmentAndData(getFragmentList().get(getFragmentList().size() - 1), true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm finishes the activity; Cancel only closes the dialog.
     */
    private void showExitDialog() {
        CustomAlertDialog.createBuilder(MainActivity.this)
                .setContent(getResources().getString(R.string.exit_app))
                .setOk(getResources().getString(R.string.Confirm))
                .setOKListener(new CommonDialogOkListener() {
                    @Override
                    public void onOkClick() {
                        finish();
                    }
                })
                .setCancel(getResources().getString(R.string.Cancel))
                .preBuilder()
                .show();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy so views, the event bus, the service binding and the
        // receiver are released while the activity is still valid.
        destory();
        super.onDestroy();
    }

    /**
     * The user-table fix runs before PreferenceUtils.destroyDB so it can still use the store; the
     * widget receiver registered in onCreate is unregistered last.
     */
    final void destory() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        stopWebSocketService();
        UserManager.getInstance().tryFixDBUserWhenUserIsEmpty();
        SyvaZoApplication.unInitIPCSDK();
        SyvaZoApplication.unInitTuye();
        PreferenceUtils.destroyDB();
        unregisterReceiver(widget);
    }

    public void setIsLandscape(boolean isLandscape) {
        // With true, the orientation becomes SCREEN_ORIENTATION_USER only when landscape is not
        // already requested; otherwise nothing changes.
        if (isLandscape) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                return;
            }
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * ws链接服务
     */
    private ServiceConnection webSocketConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder gives toCloseWs, wsIsConnect, closeReason and the reconnect in the
            // GetAllDataEvent handler access to the service.
            mBackgroundBinder = (LocalBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void startWebSocketService() {
        Intent intent = new Intent(this, WebSocketService.class);
        // The service is started and also bound with BIND_AUTO_CREATE, which creates it if it is
        // not already running.
        AppUtils.startService(intent);
        bindService(intent, webSocketConnection, Context.BIND_AUTO_CREATE);
    }

    private void stopWebSocketService() {
        // Only drops this activity's binding; nothing here stops the service.
        unbindService(webSocketConnection);
    }


    LocalBinder mBackgroundBinder;

    /**
     * ws连接设备
     */
    ServiceBinder mAADBinder;

    /**
     * 添加设备服务连接
     */
    private ServiceConnection addDeviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Connecting as soon as the binding arrives means that binding is what opens the
            // add-device websocket.
            mAADBinder = (ServiceBinder) service;
            mAADBinder.getService().connectWebSocket();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mAADBinder = null;
        }
    };

    /**
     * Both tokens travel as intent extras; the service is only bound, not started, so it lives as
     * long as the binding.
     */
    public void toStartAddDeviceBackgroundService(String usertoken, String devicetoken) {
        Intent intent = new Intent(this, AddDeviceService.class);
        intent.putExtra("usertoken",usertoken);
        intent.putExtra("devicetoken",devicetoken);
        bindService(intent, addDeviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Closes the socket while the binder is still reachable, then unbinds. This must follow
     * toStartAddDeviceBackgroundService, because Android throws when unbinding a connection that
     * was never bound.
     */
    public void toStopAddDeviceBackgroundService() {
        if (mAADBinder != null) {
            mAADBinder.getService().toCloseWs();
        }
        unbindService(addDeviceConnection);
    }


    /**
     * 响应通过usertoken ，devicetoken请求，取得所有数据
     *
     * @param e
     */
    @Subscribe
    public void onEvent(GetAllDataEvent e) {
        // On failure, any pending device index is still committed. Unless the phone is on an iotc_
        // network or the AP step fragment is open, an offline device gets the offline fragment and
        // a closed socket, and other failures show the network error. The widget is then told to
        // refresh. On success, the pending switch is committed, the device list is refreshed,
        // update mode or a doorbell alert is handled, and the socket reconnects.
        Logger.i("GetAllDataEvent",  e.isSuccess()+"");
        if (!e.isSuccess()) {
            if (pendingDeviceIndex == -1) {
                Logger.i("currentIndex",PreferenceUtils.Num("current_device")+" onEvent mainactivity");
            }else {
                // Writes the requested device into current_device, so later reads use that device
                // even though loading failed, and resets the pending index to -1.
                PreferenceUtils.Put("current_device", pendingDeviceIndex);
                Logger.i("currentIndex", PreferenceUtils.Num("current_device") + " onEvent mainactivity2");
                pendingDeviceIndex = -1;
                // Pending tasks in TaskQueue are dropped when a switch ends, so work queued for
                // the previous device is not kept.
                TaskQueue.getInstance().clearTask();
            }

            String SSID=AppUtils.getWIFISSID(this);
            // Quotes are stripped before the prefix check, so both "iotc_x" with surrounding
            // quotes and iotc_x without them are skipped.
            if((SSID==null||!SSID.replace("\"","").startsWith("iotc_"))&&!isApStepFragmentExit())
            {
                if(e.isDeviceOffline()){
                    // EventMessage type 1 makes onEventMainThread(EventMessage) close the timeout
                    // loading fragment before the offline fragment is added.
                    EventBus.getDefault().post(new EventMessage(1));
                    addCommonFragment(OfflineFragment.newInstance());
                    toCloseWs();
                }else {
                    if(UserManager.getInstance().checkHasUser()){
                        toShowNetWorkError();
                    }
                }
                // The current device name is stored for the widget, then an UPDATE_ALL broadcast
                // with status 1 reaches the Widget receiver registered in onCreate.
                PreferenceUtils.Put( "widget_current_device_name",UserManager.getInstance().getCurrentDeviceName());
                Intent tIntent = new Intent("com.syvazo.widget.UPDATE_ALL");
                tIntent.putExtra("widget_key_intent_status",1);
                sendBroadcast(tIntent);
            }
            return;
        }
        if (pendingDeviceIndex == -1) {
            Logger.i("currentIndex",PreferenceUtils.Num("current_device")+" onEvent mainactivity3");

        }else{
            TaskQueue.getInstance().clearTask();
            PreferenceUtils.Put("current_device",pendingDeviceIndex);
            Logger.i("currentIndex",PreferenceUtils.Num("current_device")+" onEvent mainactivity4");
            pendingDeviceIndex = -1;
            // The pager returns home only after a real device switch; a plain data refresh leaves
            // the current page alone.
            smoothToHome();
        }
        EventBus.getDefault().post(new UserDeviceListChangeEvent());
        closeLoadingFragment();
        /**
         * 去检查isupdateemode
         */
        if (UserManager.getInstance().getMultiDataEntry().getResult().isupdatemode()) {
            // In update mode the offline fragment is shown in its update variant and the doorbell
            // check is skipped, so any doorbell URL stays set.
            EventBus.getDefault().post(new EventMessage(1));
            addCommonFragment(OfflineFragment.newInstance(true));
        } else {
            // The dialog is shown only when the permission value is 30. The stored relative URL is
            // prefixed with ServerConfig.doorbellHost, passed through
            // privateDownloadUrlWithDeadline and then cleared, so the dialog shows once. For
            // example, a.jpg becomes doorbellHost + a.jpg before signing.
            if (!TextUtils.isEmpty(doorBellImageUrl)) {
                if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 30) {
                    doorBellImageUrl = ServerConfig.doorbellHost + doorBellImageUrl;
                    doorBellImageUrl = ByteUtils.privateDownloadUrlWithDeadline(doorBellImageUrl);
                    toShowDoorBellDialog(alertMessage, doorBellImageUrl);
                    setDoorBellImageUrl("");
                }
            }
        }
        // A successful load always ends by asking the bound service to connect, which is how
        // reConnectWebSocket reopens the socket.
        if (mBackgroundBinder != null) {
            mBackgroundBinder.getService().connectWebSocket();
        }

    }

    /**
     * -1 means no switch is in progress. toChangeDeviceById sets it, and the GetAllDataEvent
     * handler resets it after committing it; DeviceNotBeloneUserEvent reads it.
     */
    private int pendingDeviceIndex = -1;
    /**
     * Filled from the push intent's img extra in onNewIntent; an empty value means no doorbell
     * dialog.
     */
    private String doorBellImageUrl = "";
    /**
     * The push alert text, shown as the doorbell dialog body.
     */
    private String alertMessage = "";

    public void setDoorBellImageUrl(String doorBellImageUrl) {
        this.doorBellImageUrl = doorBellImageUrl;
    }

    public void toShowDoorBellDialog(String content, String url) {
        // The OK button only dismisses the dialog; the cancel button, labelled as the "more"
        // action, is routed to MainActivityDoorBellListener.
        ImageDialog.createBuilder(this)
                .setTitle(getResources().getString(R.string.device_managent_doorbell_cap))
                .setContent(content)
                .setAutoDismiss(true)
                .setImgUrl(url)
                .setOk(getResources().getString(R.string.door_bell_cancel_btn))
                .setCancel(getResources().getString(R.string.door_bell_more_btn))
                .setCancelListener(new MainActivityDoorBellListener(this))
                .preBuilder()
                .show();
    }


    public void toShowNetWorkError() {
        // The dialog cannot be cancelled, so it closes only through OK, which goes to
        // MainActivityReconnectListener.
        RoundAlertDialog.createBuilder(this)
                .setAutoDissmiss(true)
                .setCanCancel(false)
                .setOk(getResources().getString(R.string.send_email_confirm_text))
                .setContent(getResources().getString(R.string.user_network_problem))
                .setOKListener(new MainActivityReconnectListener(this))
                .preBuilder()
                .show();
    }





    /**
     * This does nothing until the websocket service binding has arrived.
     */
    public void toCloseWs() {
        if (mBackgroundBinder != null) {
            mBackgroundBinder.getService().toCloseWs();
        }
    }

    /**
     * Reports false while the service is not yet bound.
     */
    public boolean wsIsConnect() {
        if (mBackgroundBinder != null) {
            return mBackgroundBinder.getService().isConnect();
        }
        return false;
    }

    /**
     * Returns an empty string while the service is not yet bound.
     */
    public String closeReason() {
        if (mBackgroundBinder != null) {
            return mBackgroundBinder.getService().getCloseReason();
        }
        return "";
    }


    @Subscribe
    public void onEvent(DeviceSOSEvent deviceSOSEvent) {
        // An SOS for the device already selected needs no switch; an SOS for any other device
        // loads that device.
        if (!deviceSOSEvent.getDeviceid().equals(UserManager.getInstance().getCurrentDeviceId())) {
            toChangeDeviceById(deviceSOSEvent.getDeviceid());
        }
    }

    /**
     * Reconnecting means reloading the current device: toChangeDeviceById leads to
     * GetAllDataEvent, whose success path calls connectWebSocket. Errors are only logged.
     */
    public void reConnectWebSocket(){
        if (mBackgroundBinder == null) {
            Logger.logPoint("mBackgroundBinder == null");
        } else {
            try {
                if (UserManager.getInstance().checkHasUser()) {
                    Logger.logPoint("toReConnect ");
                    toChangeDeviceById(UserManager.getInstance().getCurrentDeviceId());
                }
            } catch (Exception e) {
                Logger.logPoint("ex :" + e.getMessage());
            }
        }
    }

    public void toChangeDevice(int index) {
        // The index must be valid for the user's device list; otherwise get throws.
        String deviceid = UserManager.getInstance().getUser().getResult().getDevice().get(index).getDeviceid();
        toChangeDeviceById(deviceid);
    }

    /**
     * A linear search finds the device's position. For example, with devices [A, B, C], id B gives
     * index 1; an unknown id leaves the index at 0, the first device. The result arrives later as
     * GetAllDataEvent.
     */
    public void toChangeDeviceById(String deviceid) {
        showLoadingFragment(0, "");
        int index = 0;
        for (int i = 0; i < UserManager.getInstance().getUser().getResult().getDevice().size(); i++) {
            String id = UserManager.getInstance().getUser().getResult().getDevice().get(i).getDeviceid();
            if (deviceid.equals(id)) {
                index = i;
                break;
            }
        }
        pendingDeviceIndex = index;
        UserManager.getInstance().getAllData(deviceid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketEvent event) {
        // Type 1 only closes the loading fragment. Type 2 shows the offline fragment when a user
        // exists. Other types are ignored.
        if (event.getType() == 1) {
            closeLoadingFragment();
            return;
        }
        if (event.getType() == 2) {
            if (UserManager.getInstance().checkHasUser()) {
                addCommonFragment(OfflineFragment.newInstance());
                EventBus.getDefault().post(new EventMessage(1));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserNetworkEvent event) {
        // The network error is shown only while a user is logged in.
        if (UserManager.getInstance().checkHasUser()) {
            toShowNetWorkError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OfflineEvent event) {
        // Any offline notice is answered by reloading the current device, which reconnects the
        // socket.
        reConnectWebSocket();
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        // A push launch, detected by intent extras, goes through onNewIntent. Otherwise, when not
        // on an iotc_ network, this either shows the password gate or restores the session.
        // notNeedToLogin is then flipped to true so the onResume that follows skips its own
        // loading and resets the flag.
        super.onCreate(savedInstanceBundle);
        // The language map is reloaded only when it is missing or empty.
        if(LanguageManager.currentLangMap==null||LanguageManager.currentLangMap.size()<=0) {
            LanguageManager.Share(this,"LANGUAGE_SERVICE_APP_KEY");
            LanguageManager.reloadCurrent();
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            onNewIntent(getIntent());
        } else {
            String SSID=AppUtils.getWIFISSID(this);
            if(SSID==null||(!SSID.replace("\"","").startsWith("iotc_"))) {

                if (!notNeedToLogin) {
                    if (PreferenceUtils.Exists("app_password")) {
                        PasswordActivity f = PasswordActivity.newInstance(true);
                        // The activity itself is the callback: onSuccess runs doAfterStart and
                        // onFail wipes the session.
                        f.setCallBack(this);
                        addCommonFragment(f);
                    } else {
                        doAfterStart();
                    }

                    notNeedToLogin = true;
                } else {
                    notNeedToLogin = false;
                }
            }
        }
        if (AppUtils.isMarshmallow() && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
        // Sets the status bar to black.
        com.statusbar.util.StatusBarUtils.setStatusBarColor(this, Color.BLACK,false);
        // The widget receiver handles both the system APPWIDGET_UPDATE and the app's own
        // UPDATE_ALL broadcast; destory unregisters it.
        widget = new Widget();
        IntentFilter tIntentFilter = new IntentFilter();
        tIntentFilter.addAction(
                AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        tIntentFilter.addAction("com.syvazo.widget.UPDATE_ALL");
        registerReceiver(widget, tIntentFilter);
    }

    private void checkDbEncoding(){
        Logger.i("encode","transateDB");

        // Runs encodeUserData until is_encode_db has been stored as true, so the rewrite happens
        // once per install.
        if(!(PreferenceUtils.Exists("is_encode_db")&&PreferenceUtils.Bool("is_encode_db"))){
            encodeUserData();
        }
    }


    /**
     * Each of the three keys that exists is read with Str and written back with SPut, so later
     * SGet reads, such as doAfterStart's read of user_key, find them. Missing keys are skipped,
     * and the flag is set even when none existed.
     */
    private void encodeUserData(){
        if(PreferenceUtils.Exists("user_key")) {
            Logger.i("encodeDB","encode user key");
            PreferenceUtils.SPut("user_key", PreferenceUtils.Str("user_key"));
        }
        if(PreferenceUtils.Exists("remember_password")) {
            Logger.i("encodeDB","encode remember");

            PreferenceUtils.SPut("remember_password", PreferenceUtils.Str("remember_password"));
        }
       if(PreferenceUtils.Exists("app_password")) {
           Logger.i("encodeDB","encode app password");
            PreferenceUtils.SPut("app_password", PreferenceUtils.Str("app_password"));
        }
        PreferenceUtils.Put("is_encode_db",true);
    }

    /**
     * Requests both storage permissions with request code 1; below API 23 nothing is requested.
     */
    public void requestCameraPermission() {
        String[] PERMISSION_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        int REQUEST_EXTERNAL_STORAGE = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    public void showTopToast(String msg) {
        // An empty message is ignored. Otherwise the toast slides in and a fade-out is scheduled
        // 5000 ms later, with MainActivityTopToastStopListener running when the fade ends.
        if (!TextUtils.isEmpty(msg)) {
            commonTopToast.setVisibility(View.VISIBLE);
            commonTopToast.setLocalText(msg);
            ViewAnimator.animate(commonTopToast).duration(500).slideTop().start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewAnimator.animate(commonTopToast).duration(500).fadeOut().onStop(new MainActivityTopToastStopListener(MainActivity.this)).start();
                }
            }, 5000);
        }
    }


    @OnClick(R.id.common_top_toast)
    public void toClickTopToast() {
        ViewAnimator.animate(commonTopToast).duration(500).fadeOut().onStop(new MainActivityTopToastStopListener(this)).start();
    }

    public void showSOSLayout(boolean isShow) {
        // Showing needs SOSFragment.currentSosEntry to be set, because the timer starts from its
        // time converted to UTC; hiding also cancels the swinging animation.
        isArm = isShow;
        if (isShow) {
            sosAnimator.start();
            sosTime.setStartTime(TimeUtils.getUTCTime(SOSFragment.currentSosEntry.getResult().getTime()));
            mainSosHintLayout.setVisibility(View.VISIBLE);
        } else {
            mainSosHintLayout.setVisibility(View.GONE);
            sosAnimator.cancel();
        }

    }

    public boolean isArm() {
        return isArm;
    }

    public void setArm(boolean arm) {
        isArm = arm;
    }

    private Widget widget;

    public void toShowSos() {
        // CloseAllDeviceEvent is posted before the SOS fragment is added on top.
        EventBus.getDefault().post(new CloseAllDeviceEvent());
        addCommonFragment(SOSFragment.newInstance());
    }


    private void initDatabase() {
        // The preference store is created at most once per process; failures are logged and not
        // rethrown.
        try {
            if (!PreferenceUtils.ISInit()) {
                new PreferenceUtils(SyvaZoApplication.getAppContext());
            }
        } catch (Exception e) {
            Logger.log("DB", "数据库异常: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 推送中是否带有布防任务
     */
    public boolean hasArmTask = false;

    /**
     * hasArmTask and these fields are written together, and only by onNewIntent, when a TASK_ARM
     * or TASK_HOMEARM push arrives with code 1.
     */
    public String taskType;
    public String pluginId;
    public String pluginName;
    public String category;
    public String subcategory;


    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return this push. The doorbell fields are cleared first so a
        // stale alert cannot carry over, and every push returns home and removes all overlays.
        // RESET_DEVICE, and UPDATE_CONTACT with code 1, stop there; a missing code reads as 0. A
        // deviceid triggers autoLogin, and notNeedToLogin stops the next onResume from loading
        // again.
        super.onNewIntent(intent);
        Logger.i("onNewIntent","onNewIntent");
        setIntent(intent);
        doorBellImageUrl = "";
        alertMessage = "";
        if (intent != null && intent.getExtras() != null) {
            int code = intent.getExtras().getInt("code");
            String cmdType = intent.getExtras().getString("cmdtype");
            smoothToHome();
            removeAllCommonFragment();

            if (!TextUtils.isEmpty(cmdType) && cmdType.equals("RESET_DEVICE")) {
                return;
            }
            if (!TextUtils.isEmpty(cmdType) && cmdType.equals("UPDATE_CONTACT") && code == 1) {
                return;
            }
            Logger.i("onNewIntent","toChangeDeviceById");
            String deviceid = intent.getStringExtra("deviceid");
            if (!TextUtils.isEmpty(deviceid)) {
                showLoadingFragment(1, getResources().getString(R.string.loging_hint));
                UserManager.getInstance().autoLogin(this, deviceid);
            }

            if(LanguageManager.currentLangMap==null||LanguageManager.currentLangMap.size()<=0) {
                LanguageManager.Share(this,"LANGUAGE_SERVICE_APP_KEY").reloadLanguageMap();
            }
            notNeedToLogin = true;
            String imgUrl = intent.getStringExtra("img");
            // The image URL and alert text wait here until the GetAllDataEvent handler can show
            // the doorbell dialog.
            doorBellImageUrl = imgUrl;
            alertMessage = intent.getStringExtra("cn.jpush.android.ALERT");
            if (!TextUtils.isEmpty(cmdType) && (cmdType.equals("TASK_ARM")||cmdType.equals("TASK_HOMEARM")) && code == 1) {
                hasArmTask = true;
                taskType = cmdType;
                pluginId = intent.getExtras().getString("pluginid");
                pluginName = intent.getExtras().getString("pluginname");
                category = intent.getExtras().getString("category");
                subcategory = intent.getExtras().getString("subcategory");
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQREvent event) {
        notNeedToLogin = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseActivityEvent event) {
        notNeedToLogin = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // Type 3 shows the timeout loading fragment; type 1 and every other type close it.
        if (1 == event.getEventType()) {
            closeTimeOutLoadinFramgmentWithErrorAlert();
        } else if (3 == event.getEventType()) {
            showTimeOutLoadinFramgmentWithErrorAlert();
        }else{
            closeTimeOutLoadinFramgmentWithErrorAlert();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceNotBeloneUserEvent event) {
        // Removes the device at the pending index and saves the user. With no devices left, the
        // welcome fragment is shown; otherwise the first remaining device is loaded. The socket is
        // closed in both cases.
        UserManager.getInstance().deleteDeviceByIndex(pendingDeviceIndex);
        UserManager.getInstance().saveUser();
        smoothToHome();
        if (UserManager.getInstance().getUser().getResult().getDevice() == null || UserManager.getInstance().getUser().getResult().getDevice().size() == 0) {
            removeAllCommonFragment();
            addCommonFragment(WelcomeFragment.newInstance());
            showSOSLayout(false);
            toCloseWs();
        } else {
            removeAllCommonFragment();
            toCloseWs();
            toChangeDevice(0);
        }
    }


    public boolean isNotNeedToLogin() {
        return notNeedToLogin;
    }

    public void setNotNeedToLogin(boolean notNeedToLogin) {
        this.notNeedToLogin = notNeedToLogin;
    }

    //扫二维码返回不需要回登录
    public boolean notNeedToLogin = false;

    @Override
    public void onStart() {
        // On an iotc_ network, each start puts the welcome fragment on top.
        super.onStart();
        String SSID=AppUtils.getWIFISSID(this);
        if(SSID!=null&&SSID.replace("\"","").startsWith("iotc_"))
            addCommonFragment(WelcomeFragment.newInstance());
    }

    @Override
    protected void onResume() {
        // On an iotc_ network or during the AP step, nothing loads. With notNeedToLogin false, a
        // stored user with devices and a current_device reloads all data, behind the password gate
        // when app_password exists, and no user runs doAfterStart. A user without devices triggers
        // nothing. With the flag true, it is only reset, so one skip is consumed per set.
        super.onResume();
        if(LanguageManager.currentLangMap==null||LanguageManager.currentLangMap.size()<=0) {
            LanguageManager.Share(this,"LANGUAGE_SERVICE_APP_KEY");
            LanguageManager.reloadCurrent();
        }
        /**
         * 考虑到iot进入ap需要，不请求数据
         */
        String SSID=AppUtils.getWIFISSID(this);
        Logger.i("mainactivity",(SSID==null?null:SSID.replace("\"",""))+":"+isApStepFragmentExit());
        if((SSID==null||!SSID.replace("\"","").startsWith("iotc_"))&&!isApStepFragmentExit()) {

            if (!notNeedToLogin) {
                if (UserManager.getInstance().getUser() != null) {
                    LoginResponse loginResponse = UserManager.getInstance().getUser();
                    if (loginResponse != null && loginResponse.getResult().getDevice() != null && loginResponse.getResult().getDevice().size() > 0 && PreferenceUtils.Exists("current_device")) {
                        if(PreferenceUtils.Exists("app_password")) {
                            PasswordActivity f = PasswordActivity.newInstance(true);
                            f.setCallBack(new PasswordCheckCallback() {
                                @Override
                                public void onSuccess() {
                                    showLoadingFragment(0, getResources().getString(R.string.loging_hint));
                                    EventBus.getDefault().post(new UserDeviceListChangeEvent());
                                    UserManager.getInstance().getAllData();
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                            addCommonFragment(f);
                        }else{
                            showLoadingFragment(0, getResources().getString(R.string.loging_hint));
                            EventBus.getDefault().post(new UserDeviceListChangeEvent());
                            UserManager.getInstance().getAllData();
                        }
                    }
                } else {
                    doAfterStart();
                }
            } else {
                notNeedToLogin = false;
            }
        }
    }

    /**
     * Without user_key, the welcome fragment is shown. Otherwise the stored login JSON is read
     * with SGet and parsed; if it lists devices, autoLogin runs, and if not, loading closes and
     * the welcome fragment is shown. The cached multiData is then restored, and parse errors are
     * only logged.
     */
    private void doAfterStart() {
        Logger.i("Mainactivity","doafterStart");
        if (!PreferenceUtils.Exists("user_key")) {
            addCommonFragment(WelcomeFragment.newInstance());
        } else {
            showLoadingFragment(1, getResources().getString(R.string.loging_hint));
            LoginResponse loginResponse = JSON.parseObject(PreferenceUtils.SGet("user_key"), LoginResponse.class);
            UserManager.getInstance().setUser(loginResponse);
            if (loginResponse.getResult().getDevice() != null && loginResponse.getResult().getDevice().size() > 0) {
                UserManager.getInstance().autoLogin(this);
            } else {
                closeLoadingFragment();
                addCommonFragment(WelcomeFragment.newInstance());
            }
            try {
                String entryStr = PreferenceUtils.Str("multiData");
                if (!TextUtils.isEmpty(entryStr)) {
                    MultiDataEntry multiDataEntry = JSON.parseObject(entryStr, MultiDataEntry.class);
                    UserManager.getInstance().setMultiDataEntry(multiDataEntry);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("crash", e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onSuccess() {
        doAfterStart();
    }

    @Override
    public void onFail() {
        UserManager.getInstance().clearDB();
        UserManager.getInstance().setUser(null);
        removeAllCommonFragment();
        showSOSLayout(false);
        JPushInterface.setAlias(MainActivity.this, "", new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String s, Set<String> set) {
                if (responseCode == 0) {
                    Logger.log("jpush", "clear alias success");
                } else {
                    Logger.log("jpush", "clear alias fail");
                }
            }
        });
        JPushInterface.clearAllNotifications(MainActivity.this);
        toCloseWs();
        addCommonFragment(WelcomeFragment.newInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LogoutEvent logoutEvent) {
        // Ignored during the AP step or when no user_key is stored.
        if (!isApStepFragmentExit()) {
            if (PreferenceUtils.Exists("user_key")) {
                toLogout();
                showToast(getResources().getString(R.string.user_logouted), new MainActivityConfirmListener(this));
            }
        }
    }

    public void toLogout() {
        // The server logout is queued asynchronously; local cleanup below runs at once without
        // waiting for it.
        ApiClient.getApi().logout().enqueue(new MainActivityNetworkCallback(this));
        removeAllCommonFragment();
        addCommonFragment(WelcomeFragment.newInstance());
        toCloseWs();
        UserManager.getInstance().clearDB();
        UserManager.getInstance().setUser(null);
        showSOSLayout(false);
        JPushInterface.setAlias(MainActivity.this, "", new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String s, Set<String> set) {
                if (responseCode == 0) {
                    Logger.log("jpush", "clear alias success");
                } else {
                    Logger.log("jpush", "clear alias fail");
                }
            }
        });
        JPushInterface.clearAllNotifications(MainActivity.this);
    }


    @Override
    public void onStop() {
        super.onStop();
        // The socket is closed only when the whole app went to the background and no QR-scan or
        // push flow has set notNeedToLogin.
        if (!AppUtils.isAppOnForeground(this) && !notNeedToLogin) {
            toCloseWs();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 存储app是否在可显示的主界面
     */
    private void initMainSectionFlag() {
        // Writes false only when the key is absent, so an existing value survives restarts.
        if (!PreferenceUtils.Exists("is_in_main_section")) {
            PreferenceUtils.Put("is_in_main_section", false);
        }
    }


    @Override
    public Resources getResources() {
        // This runs on every call, so each lookup, including those for the dialogs above, resets
        // the configuration to defaults such as font scale 1.0 before returning.
        Resources resources = super.getResources();
        //防止系统字体影响导致界面错乱
        Configuration configuration=new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.d(TAG, "onWindowFocusChanged");
        try {
            // Forwards focus changes to the top overlay fragment; with no overlays, get(-1) throws
            // and is caught here.
            getFragmentList().get(getFragmentList().size() - 1).onWindowFocusChanged(hasFocus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
