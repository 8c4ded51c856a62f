package com.syvazo.module.settting.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.syvazo.WebSocketService;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.LoginResponse;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.mvp.contract.RequestView;
import com.syvazo.mvp.presenter.LoginPresenter;
import com.syvazo.net.result.Result2;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.user.UserManager;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        ServerConfig.baseUrl = "http://127.0.0.1/";
        PreferenceUtils.Put("apikey", "127.0.0.1:" + cloud.port());
        ApiClient.init();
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
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs alice in (as the login screen leaves it) and starts MainActivity on her host's data. */
    void launch() throws Exception {
        // the app has started before (its one-time store encoding ran before this login)
        PreferenceUtils.Put("is_encode_db", true);
        final boolean[] done = {false};
        new LoginPresenter(new RequestView<LoginResponse>() {
            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {
            }

            @Override
            public void showError(Result2 error) {
                done[0] = true;
            }

            @Override
            public void onRequestSuccess(LoginResponse data) {
                done[0] = true;
            }
        }).toLogin("alice", "secret1");
        until(() -> done[0]);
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

    /** Opens the device settings and taps one of its entries. */
    void openFromDeviceSettings(int entry) {
        activity.addCommonFragment(DeviceSettingFragment.newInstance());
        click(waitFor(DeviceSettingFragment.class), entry);
    }

    static void click(Fragment fragment, int id) {
        View view = fragment.getView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Fragment> T top(Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    <T extends Fragment> T waitFor(Class<T> type) {
        until(() -> top(type) != null);
        return top(type);
    }

    /** Runs the main looper (and its timers, 100 ms a turn) until the condition holds, up to 10 s. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
