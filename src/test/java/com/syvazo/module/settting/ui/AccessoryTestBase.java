package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.logIn;
import static com.syvazo.UiDriver.resetEventBus;
import static com.syvazo.UiDriver.until;
import static com.syvazo.UiDriver.useCloud;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.syvazo.UiDriver;
import com.syvazo.WebSocketService;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.nova.R;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.user.UserManager;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;

/** Shared setup of the accessory tests: alice and her host "host-1" on the cloud stand-in, MainActivity logged in. */
abstract class AccessoryTestBase {

    static final String HOST = "host-1";

    private final String savedBaseUrl = ServerConfig.baseUrl;
    CloudStandIn cloud;
    String hostToken;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    private WebSocketService socketService;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        hostToken = cloud.store().addHost("alice", HOST, "Home", 30);
        useCloud(cloud);
    }

    @After
    public void stopCloud() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (socketService != null) {
            socketService.toCloseWs();
            socketService.onDestroy();
        }
        cloud.stop();
        ServerConfig.baseUrl = savedBaseUrl;
        LanguageManager.currentLangMap = null;
        // screens of this test that stay subscribed must not answer the next test's events
        resetEventBus();
    }

    /** Logs alice in (as the login screen leaves it) and starts MainActivity on her host's data. */
    void launch() throws Exception {
        // the app has started before (its one-time store encoding ran before this login)
        PreferenceUtils.Put("is_encode_db", true);
        logIn("alice", "secret1");
        // SpashActivity loads the language table before MainActivity starts
        LanguageManager.currentLangMap = new HashMap<>(Collections.singletonMap("OK", "OK"));
        // Android binds MainActivity to the app's WebSocketService
        socketService = Robolectric.setupService(WebSocketService.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                socketService.onBind(new Intent(app, WebSocketService.class)));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        until(() -> UserManager.getInstance().getMultiDataEntry() != null
                && UserManager.getInstance().getMultiDataEntry().getResult() != null);
        until(() -> cloud.hasSocket(hostToken));
    }

    /** The device settings page of the settings tab, the one MainActivity shows. */
    DeviceSettingFragment deviceSettings() {
        for (Fragment page : waitFor(SettingFragment.class).getChildFragmentManager().getFragments()) {
            if (page instanceof DeviceSettingFragment) {
                return (DeviceSettingFragment) page;
            }
        }
        throw new AssertionError("no device settings page");
    }

    /** Taps one of the entries of the device settings. */
    void openFromDeviceSettings(int entry) {
        click(deviceSettings(), entry);
    }

    /** Closes this list with its back button, opens it again from the device settings and gives the new one. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T reopen(T shown, int entry) {
        click(shown, R.id.common_bar_back);
        openFromDeviceSettings(entry);
        Class<T> type = (Class<T>) shown.getClass();
        until(() -> top(type) != null && top(type) != shown);
        return top(type);
    }

    /** Deletes the list's row at this position through its swipe menu, and confirms. */
    static void deleteRow(ListView list, int position) {
        SwipeMenuLayout row = (SwipeMenuLayout) list.getAdapter().getView(position, null, list);
        row.smoothOpenMenu();
        row.getMenuView().getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
    }

    <T extends Fragment> T top(Class<T> type) {
        return UiDriver.top(activity, type);
    }

    <T extends Fragment> T waitFor(Class<T> type) {
        return UiDriver.waitFor(activity, type);
    }
}
