package com.syvazo.module.settting.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.LoginResponse;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.mvp.contract.RequestView;
import com.syvazo.mvp.presenter.LoginPresenter;
import com.syvazo.net.result.Result2;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.user.UserManager;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.LanguageManager;
import com.syvazo.http.TaskQueue;

import org.greenrobot.eventbus.EventBus;
import com.tuya.smart.sdk.TuyaCloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the Tuya screen tests: the cloud stand-in with admin "alice" on host "host-1",
 * a login through LoginPresenter, and MainActivity started on that host. The home page then
 * registers and signs in a Tuya account of its own (UserManager.checkAndLoginTuyaAccount /
 * loginTuya) on the Tuya cloud stand-in; tuyaUid is that account.
 */
public abstract class TuyaScreenTestBase {

    private final String savedBaseUrl = ServerConfig.baseUrl;
    CloudStandIn cloud;
    ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected String tuyaUid;

    @Before
    public void startSignedIn() throws Exception {
        TuyaCloudStandIn.reset();
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        cloud.store().addHost("alice", "host-1", "Home", 30);
        ServerConfig.baseUrl = "http://127.0.0.1/";
        PreferenceUtils.Put("apikey", "127.0.0.1:" + cloud.port());
        ApiClient.init();
        final boolean[] done = new boolean[1];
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
        PreferenceUtils.Put("is_encode_db", true);
        LanguageManager.currentLangMap = new HashMap<>(Collections.singletonMap("OK", "OK"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        until(() -> UserManager.getInstance().getMultiDataEntry() != null
                && TuyaCloudStandIn.signedInUser() != null);
        tuyaUid = TuyaCloudStandIn.signedInUser().getUid();
    }

    @After
    public void stopAll() throws Exception {
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } catch (RuntimeException ignored) {
            // a screen that fails to tear down must not keep the next test from running
        }
        cloud.stop();
        ServerConfig.baseUrl = savedBaseUrl;
        TuyaCloudStandIn.reset();
        LanguageManager.currentLangMap = null;
        TaskQueue.getInstance().clearTask();
        UserManager.getInstance().setMultiDataEntry(null);
        UserManager.getInstance().setUser(null);
        // subscribers of screens that did not tear down go with the bus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static Map<String, Object> dps(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    protected <T extends com.syvazo.module.BaseFragment> T push(T fragment) {
        activity.addCommonFragment(fragment);
        idle();
        return fragment;
    }

    protected static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    protected <T extends Fragment> T top(Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    protected <T extends Fragment> T waitFor(Class<T> type) {
        until(() -> top(type) != null);
        return top(type);
    }

    /** Runs the main looper (and its timers, 100 ms a turn) until the condition holds, up to 10 s. */
    protected static void until(BooleanSupplier condition) {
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

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
