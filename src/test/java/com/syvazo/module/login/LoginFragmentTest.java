package com.syvazo.module.login;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.dialogText;
import static com.syvazo.UiDriver.text;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.syvazo.TestApp;
import com.syvazo.module.main.view.MainMiddleFragment;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Log in with uid and password on LoginFragment, opened from the welcome screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LoginFragmentTest {

    private SignInScreens signIn;

    @Before
    public void setUp() throws Exception {
        signIn = new SignInScreens();
        signIn.screens.cloud.store().addAccount("alice", "secret1");
        signIn.screens.cloud.store().addHost("alice", "host-1", "Home", 30);
    }

    @After
    public void tearDown() throws Exception {
        signIn.stop();
    }

    @Test
    public void loginReachesTheHomePagerWithTheAccountsHost() {
        LoginFragment login = signIn.openLogin();
        text(login, R.id.login_name, "alice");
        text(login, R.id.login_pass, "secret1");
        click(login, R.id.login_sign_in);

        until(() -> signIn.activity().getFragmentList().isEmpty() && UserManager.getInstance().getMultiDataEntry() != null);
        ViewPager pager = (ViewPager) signIn.activity().findViewById(R.id.main_viewpager);
        assertEquals(1, pager.getCurrentItem());
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertTrue(page instanceof MainMiddleFragment);
        assertEquals("host-1", UserManager.getInstance().getUser().getResult().getDevice().get(0).getDeviceid());
        assertEquals("alice", signIn.screens.cloud.store().uidOf(PreferenceUtils.Str("token")));
    }

    @Test
    public void emptyOrWrongPasswordStaysOnTheLoginScreen() {
        LoginFragment login = signIn.openLogin();
        text(login, R.id.login_name, "alice");
        // empty: the button stays off, and a click sends nothing and shows nothing
        assertFalse(login.getView().findViewById(R.id.login_sign_in).isEnabled());
        click(login, R.id.login_sign_in);
        assertNull(dialogText());
        assertFalse(PreferenceUtils.Exists("token"));

        text(login, R.id.login_pass, "wrong");
        click(login, R.id.login_sign_in);
        until(() -> dialogText() != null);
        assertEquals("failed_try_again", dialogText());
        assertTrue(signIn.activity().getFragmentList().get(signIn.activity().getFragmentList().size() - 1) instanceof LoginFragment);
        assertTrue(login.getView().findViewById(R.id.login_sign_in).isEnabled());
        assertFalse(PreferenceUtils.Exists("token"));
    }
}
