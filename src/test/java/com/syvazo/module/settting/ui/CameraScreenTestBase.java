package com.syvazo.module.settting.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.hichip.control.HiCameraDevice;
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

import hsl.p2pipcam.activity.BridgeService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the camera screen tests: the cloud stand-in with account "alice" (admin of host
 * "host-1"), a login through LoginPresenter, the P2P bridge service and MainActivity started on
 * that host. Camera stand-ins are removed after each test.
 */
public abstract class CameraScreenTestBase {

    static final String HOST = "host-1";
    private final String savedBaseUrl = ServerConfig.baseUrl;
    CloudStandIn cloud;
    private ActivityController<MainActivity> controller;
    MainActivity activity;
    private ServiceController<BridgeService> bridge;

    @Before
    public void startOnHost() throws Exception {
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        cloud.store().addHost("alice", HOST, "Home", 30);
        ServerConfig.baseUrl = "http://127.0.0.1/";
        PreferenceUtils.Put("apikey", "127.0.0.1:" + cloud.port());
        ApiClient.init();
        PreferenceUtils.Put("is_encode_db", true);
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // SpashActivity loads the language table before MainActivity starts
        LanguageManager.currentLangMap = new HashMap<>(Collections.singletonMap("OK", "OK"));
        // SpashActivity starts the P2P bridge
        bridge = Robolectric.buildService(BridgeService.class).create();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        until(() -> UserManager.getInstance().getMultiDataEntry() != null);
    }

    @After
    public void stopAll() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        bridge.destroy();
        cloud.stop();
        ServerConfig.baseUrl = savedBaseUrl;
        LanguageManager.currentLangMap = null;
        HiCameraDevice.removeAll();
    }

    <T extends com.syvazo.module.BaseFragment> T push(T fragment, Class<T> type) {
        activity.addCommonFragment(fragment);
        until(() -> top(type) != null);
        return top(type);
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
