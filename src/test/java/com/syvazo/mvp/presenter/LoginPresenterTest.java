package com.syvazo.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvazo.TestApp;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.LoginResponse;
import com.syvazo.mvp.contract.RequestView;
import com.syvazo.net.result.Result2;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 3: log in with uid and password, through LoginPresenter, ApiClient and the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LoginPresenterTest {

    private CloudStandIn cloud;
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        cloud.store().addHost("alice", "host-1", "Home", 30);
        // the REST host comes from the "apikey" setting; the base URL then carries no port
        ServerConfig.baseUrl = "http://127.0.0.1/";
        PreferenceUtils.Put("apikey", "127.0.0.1:" + cloud.port());
        ApiClient.init();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void loginReturnsTheStoredAccount() {
        new LoginPresenter(view).toLogin("alice", "secret1");
        waitForOutcome();

        assertNull(view.error);
        LoginResponse.ResultBean user = view.data.getResult();
        assertEquals("alice", user.getUid());
        assertEquals(1, user.getDevice().size());
        assertEquals("host-1", user.getDevice().get(0).getDeviceid());
        assertEquals("Home", user.getDevice().get(0).getName());
        // LoginCallback keeps the session for the later calls
        assertEquals(user.getToken(), PreferenceUtils.Str("token"));
        assertEquals("alice", UserManager.getInstance().getUser().getResult().getUid());
    }

    @Test
    public void wrongPasswordIsRefused() {
        new LoginPresenter(view).toLogin("alice", "wrong");
        waitForOutcome();

        assertNotNull(view.error);
        assertNull(view.data);
        assertFalse(PreferenceUtils.Exists("token"));
    }

    private void waitForOutcome() {
        long end = System.currentTimeMillis() + 10000;
        while (view.data == null && view.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static class RecordingView implements RequestView<LoginResponse> {
        LoginResponse data;
        Result2 error;

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showError(Result2 error) {
            this.error = error;
        }

        @Override
        public void onRequestSuccess(LoginResponse data) {
            this.data = data;
        }
    }
}
