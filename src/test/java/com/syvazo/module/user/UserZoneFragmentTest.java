package com.syvazo.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvazo.TestApp;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 28: the user zone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UserZoneFragmentTest {

    private Screens screens;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        screens.cloud.store().addAccount("alice", "secret1");
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void logoutReturnsToWelcomeAndClearsTheStoredUser() throws Exception {
        final String token = screens.login("alice", "secret1").getResult().getToken();
        screens.start();
        final UserZoneFragment zone = screens.push(UserZoneFragment.newInstance());

        zone.getView().findViewById(R.id.user_zone_logout_text).performClick();
        Screens.idle();
        // an unbound account confirms first
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        Screens.waitFor(() -> screens.top() instanceof WelcomeFragment);

        assertNull(screens.cloud.store().uidOf(token));
        assertFalse(UserManager.getInstance().checkHasUser());
        assertFalse(PreferenceUtils.Exists("user_key"));
        assertFalse(PreferenceUtils.Exists("token"));
    }
}
