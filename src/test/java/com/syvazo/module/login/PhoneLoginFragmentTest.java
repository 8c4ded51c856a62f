package com.syvazo.module.login;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.text;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.syvazo.TestApp;
import com.syvazo.module.settting.ui.ChoosePhoneZoneFragment;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Log in with a phone number whose zone is picked in ChoosePhoneZoneFragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PhoneLoginFragmentTest {

    private SignInScreens signIn;

    @Before
    public void setUp() throws Exception {
        signIn = new SignInScreens();
        signIn.screens.cloud.store().addAccount("alice", "secret1");
        signIn.screens.cloud.store().setPhone("alice", "+44 7700900123");
        signIn.screens.cloud.store().addHost("alice", "host-1", "Home", 30);
    }

    @After
    public void tearDown() throws Exception {
        signIn.stop();
    }

    @Test
    public void phoneLoginWithAChosenZoneReachesHome() {
        click(signIn.openLogin(), R.id.phone_login);
        PhoneLoginFragment phone = signIn.waitFor(PhoneLoginFragment.class);
        click(phone, R.id.change_phone_choose_zone);
        ChoosePhoneZoneFragment zones = signIn.waitFor(ChoosePhoneZoneFragment.class);
        int uk = Arrays.asList(ChoosePhoneZoneFragment.phoneZoneNames).indexOf("United Kingdom");
        ((ListView) zones.getView().findViewById(R.id.choose_phone_zone_listview)).performItemClick(null, uk, uk);
        signIn.waitFor(PhoneLoginFragment.class);
        assertEquals("+44 United Kingdom", ((EditText) phone.getView().findViewById(R.id.change_phone_zone)).getText().toString());

        text(phone, R.id.change_phone, "7700900123");
        text(phone, R.id.login_pass, "secret1");
        click(phone, R.id.login_sign_in);

        until(() -> signIn.activity().getFragmentList().isEmpty() && UserManager.getInstance().getMultiDataEntry() != null);
        assertEquals("alice", signIn.screens.cloud.store().uidOf(PreferenceUtils.Str("token")));
        assertEquals("host-1", UserManager.getInstance().getUser().getResult().getDevice().get(0).getDeviceid());
    }

    @Test
    public void oneTapOnTheZoneFieldOpensOneZoneChooser() {
        click(signIn.openLogin(), R.id.phone_login);
        PhoneLoginFragment phone = signIn.waitFor(PhoneLoginFragment.class);
        tap(phone.getView().findViewById(R.id.change_phone_zone));

        signIn.waitFor(ChoosePhoneZoneFragment.class);
        assertEquals(1, signIn.activity().getFragmentList().stream().filter(f -> f instanceof ChoosePhoneZoneFragment).count());
    }
}
