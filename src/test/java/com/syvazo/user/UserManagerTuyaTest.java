package com.syvazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvazo.TestApp;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.LoginResponse;
import com.syvazo.model.TuyaUpdata;
import com.syvazo.mvp.contract.RequestView;
import com.syvazo.mvp.presenter.LoginPresenter;
import com.syvazo.net.result.Result2;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.util.PreferenceUtils;
import com.tuya.smart.sdk.TuyaCloudStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job 19's base: the host's Tuya account is registered, reported to the cloud and signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UserManagerTuyaTest {

    private final String savedBaseUrl = ServerConfig.baseUrl;
    private CloudStandIn cloud;
    private final Updates updates = new Updates();

    public static class Updates {
        int count;

        @Subscribe
        public void on(TuyaUpdata event) {
            count++;
        }
    }

    @Before
    public void signInOnHost() throws Exception {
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
            }

            @Override
            public void onRequestSuccess(LoginResponse data) {
                done[0] = true;
            }
        }).toLogin("alice", "secret1");
        until(() -> done[0]);
        UserManager.getInstance().setMultiDataEntry(ApiClient.getApi().getMultiDataCall("host-1", 10, 20).execute().body());
        EventBus.getDefault().register(updates);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(updates);
        cloud.stop();
        ServerConfig.baseUrl = savedBaseUrl;
        TuyaCloudStandIn.reset();
        UserManager.getInstance().setMultiDataEntry(null);
        UserManager.getInstance().setUser(null);
    }

    @Test
    public void newAccountIsRegisteredThenSignedInAndListed() {
        UserManager.getInstance().checkAndLoginTuyaAccount("tuya-1", "pw-1", "");
        until(() -> updates.count == 1);
        assertEquals("tuya-1", TuyaCloudStandIn.signedInUser().getUid());
    }

    @Test
    public void wrongPasswordSignsNobodyInAndPostsNoUpdate() {
        TuyaCloudStandIn.addAccount("", "tuya-2", "pw-2");
        UserManager.getInstance().loginTuya("tuya-2", "nope", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(TuyaCloudStandIn.signedInUser());
        assertEquals(0, updates.count);

        UserManager.getInstance().loginTuya("tuya-2", "pw-2", "");
        until(() -> updates.count == 1);
        assertEquals("tuya-2", TuyaCloudStandIn.signedInUser().getUid());
    }

    private static void until(BooleanSupplier condition) {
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
