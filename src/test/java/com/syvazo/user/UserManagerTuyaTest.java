package com.syvazo.user;

import static com.syvazo.UiDriver.logIn;
import static com.syvazo.UiDriver.until;
import static com.syvazo.UiDriver.useCloud;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvazo.TestApp;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.TuyaUpdata;
import com.syvazo.standin.cloud.CloudStandIn;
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

/** The host's Tuya account is registered, reported to the cloud and signed in. */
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
        useCloud(cloud);
        logIn("alice", "secret1");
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
}
