package com.syvazo.module.main.view;

import static com.syvazo.UiDriver.assertForegroundOnAChannel;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.idleUntil;
import static com.syvazo.UiDriver.logIn;
import static com.syvazo.UiDriver.resetEventBus;
import static com.syvazo.UiDriver.useCloud;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.syvazo.WebSocketService;
import com.syvazo.config.ServerConfig;
import com.syvazo.http.TaskQueue;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.user.UserManager;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Home screen behind the signature check: alice (admin of host-1 "Home") logs in against the cloud
 * stand-in through LoginPresenter, then MainActivity starts and loads the host; ready once the
 * home page shows the host and the app's socket to the host is open.
 */
public abstract class HomeScreenTestBase {

    protected static final String HOST = "host-1";

    protected CloudStandIn cloud;
    protected String devicetoken;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected WebSocketService socketService;
    private final String baseUrl = ServerConfig.baseUrl;

    @Before
    public void startHome() throws Exception {
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        devicetoken = cloud.store().addHost("alice", HOST, "Home", 30);
        if (hostHasDeviceText()) {
            cloud.store().setDeviceText(HOST, "help at home");
        }
        seedHost();
        useCloud(cloud);
        MainMiddleFragment.lastCmdTime = 0;

        logIn("alice", "secret1");

        // the app's first start (before any login) marked the store as encoded
        PreferenceUtils.Put("is_encode_db", true);
        // the language the splash screen would have loaded and stored
        PreferenceUtils.Put(LanguageManager.currentLangKeyName, "lang_en");
        PreferenceUtils.Put("lang_en", "{\"Language\":\"en\",\"Data\":[{\"Key\":\"Arm\",\"Value\":\"Empty\"}]}");
        // Android binds MainActivity to the app's WebSocketService
        socketService = Robolectric.setupService(WebSocketService.class);
        assertForegroundOnAChannel(socketService);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                socketService.onBind(new Intent(app, WebSocketService.class)));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> home() != null && home().listAdapter != null
                && UserManager.getInstance().getMultiDataEntry() != null
                && cloud.hasSocket(devicetoken));
    }

    @Rule
    public TestName testName = new TestName();

    /** Whether the admin has set the host's device text (SOS message) before. */
    protected boolean hostHasDeviceText() {
        return true;
    }

    /** Put what the host holds before the user logs in. */
    protected void seedHost() {
    }

    @After
    public void stopHome() throws Exception {
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } catch (RuntimeException ignored) {
            // a screen that fails to tear down must not keep the next test from running
        }
        if (socketService != null) {
            socketService.toCloseWs();
            socketService.onDestroy();
        }
        cloud.stop();
        ServerConfig.baseUrl = baseUrl;
        MainMiddleFragment.lastCmdTime = 0;
        SOSFragment.currentSosEntry = null;
        LanguageManager.currentLangMap = null;
        TaskQueue.getInstance().clearTask();
        UserManager.getInstance().setMultiDataEntry(null);
        UserManager.getInstance().setUser(null);
        // subscribers of screens that did not tear down go with the bus
        resetEventBus();
    }

    protected MainMiddleFragment home() {
        return find(MainMiddleFragment.class);
    }

    protected <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Idles the main looper (its clock standing still) until the condition holds, then once more: it must still hold. */
    protected static void waitFor(BooleanSupplier condition) {
        idleUntil(condition);
        idle();
        assertTrue("condition not kept", condition.getAsBoolean());
    }

    /** The host's arm state as the app holds it: 0 armed, 1 home armed, 2 disarmed. */
    protected static int appArmState() {
        return UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
    }
}
