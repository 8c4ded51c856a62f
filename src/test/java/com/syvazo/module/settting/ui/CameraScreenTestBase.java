package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.logIn;
import static com.syvazo.UiDriver.until;
import static com.syvazo.UiDriver.useCloud;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.support.v4.app.Fragment;

import com.hichip.control.HiCameraDevice;
import com.syvazo.UiDriver;
import com.syvazo.WebSocketService;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.main.view.MainActivity;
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

import java.util.Collections;
import java.util.HashMap;

/**
 * Shared setup of the camera screen tests: the cloud stand-in with account "alice" (admin of host
 * "host-1"), a login through LoginPresenter, the P2P bridge service and MainActivity started on
 * that host. Camera stand-ins are removed after each test.
 */
public abstract class CameraScreenTestBase {

    static final String HOST = "host-1";
    private final String savedBaseUrl = ServerConfig.baseUrl;
    CloudStandIn cloud;
    String hostToken;
    private ActivityController<MainActivity> controller;
    MainActivity activity;
    private ServiceController<BridgeService> bridge;
    private WebSocketService socketService;

    @Before
    public void startOnHost() throws Exception {
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        hostToken = cloud.store().addHost("alice", HOST, "Home", 30);
        useCloud(cloud);
        PreferenceUtils.Put("is_encode_db", true);
        logIn("alice", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // SpashActivity loads the language table before MainActivity starts
        LanguageManager.currentLangMap = new HashMap<>(Collections.singletonMap("OK", "OK"));
        // SpashActivity starts the P2P bridge
        bridge = Robolectric.buildService(BridgeService.class).create();
        // Android binds MainActivity to the app's WebSocketService
        socketService = Robolectric.setupService(WebSocketService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(
                RuntimeEnvironment.getApplication(), WebSocketService.class), socketService.onBind(null));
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
        socketService.toCloseWs();
        socketService.onDestroy();
        cloud.stop();
        ServerConfig.baseUrl = savedBaseUrl;
        LanguageManager.currentLangMap = null;
        HiCameraDevice.removeAll();
    }

    <T extends com.syvazo.module.BaseFragment> T push(T fragment, Class<T> type) {
        activity.addCommonFragment(fragment);
        return UiDriver.waitFor(activity, type);
    }

    <T extends Fragment> T top(Class<T> type) {
        return UiDriver.top(activity, type);
    }
}
