package com.syvazo.module.user;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.api.ApiClient;
import com.syvazo.module.settting.ui.BindAccountFragment;
import com.syvazo.module.settting.ui.ChangePhoneFragment;
import com.syvazo.module.settting.ui.ChangeEmailFragment;
import com.syvazo.module.settting.ui.UnbindPhoneFragment;
import com.syvazo.module.settting.ui.VerificationFragment;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Binding the auto-registered account, binding an e-mail and a phone from the user zone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UserAccountScreensTest {

    private Screens screens;
    private UserZoneFragment zone;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        screens.cloud.store().addAccount("u1001", "auto1234");
        screens.login("u1001", "auto1234");
        screens.start();
        zone = screens.push(UserZoneFragment.newInstance());
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void bindAccountSetsUidAndPassword() throws Exception {
        zone.getView().findViewById(R.id.user_zone_name).performClick();
        idle();
        View bind = screens.top().getView();
        assertTrue(screens.top() instanceof BindAccountFragment);
        type(bind, R.id.bind_account_user_name, "alice");
        type(bind, R.id.bind_account_password, "secret22");
        type(bind, R.id.bind_account_comfirm_password, "secret22");
        bind.findViewById(R.id.bind_account_confirm).performClick();
        idleUntil(() -> screens.top() instanceof VerificationFragment);

        assertEquals("alice", UserManager.getInstance().getUser().getResult().getUid());
        assertTrue(UserManager.getInstance().getUser().getResult().isIsbind());
        assertEquals(1, ApiClient.getApi().login("alice", "secret22").execute().body().getStatus());
    }

    @Test
    public void emailIsSentToTheCloud() throws Exception {
        zone.emailLayout.performClick();
        idle();
        ChangeEmailFragment email = (ChangeEmailFragment) screens.top();
        type(email.getView(), R.id.change_email, "alice@mail.test");
        email.getView().findViewById(R.id.change_email_send).performClick();
        idleUntil(() -> Screens.canLogin("alice@mail.test", "auto1234"));
    }

    @Test
    public void phoneIsBoundWithTheTextedCode() throws Exception {
        zone.phoneLayout.performClick();
        idle();
        final ChangePhoneFragment phone = (ChangePhoneFragment) screens.top();
        type(phone.getView(), R.id.change_phone_zone, "+44 United Kingdom");
        type(phone.getView(), R.id.change_phone, "7700900");
        phone.getView().findViewById(R.id.change_phone_send).performClick();
        idleUntil(() -> screens.cloud.store().smsCode("+44 7700900") != null);
        idleUntil(() -> phone.getView().findViewById(R.id.change_phone_message_layout).getVisibility() == View.VISIBLE);
        type(phone.getView(), R.id.change_phone_message, screens.cloud.store().smsCode("+44 7700900"));
        phone.getView().findViewById(R.id.change_phone_send).performClick();
        idleUntil(() -> !(screens.top() instanceof ChangePhoneFragment));

        assertEquals("+44 7700900", UserManager.getInstance().getUser().getResult().getPhone());
        assertEquals(1, ApiClient.getApi().login("+44 7700900", "auto1234").execute().body().getStatus());
    }

    @Test
    public void aCodeRequestThatCannotReachTheCloudShowsTheError() throws Exception {
        UnbindPhoneFragment unbind = screens.push(UnbindPhoneFragment.newInstance("k1"));
        // the phone loses its connection: the cloud's address now has nothing listening
        java.net.ServerSocket gone = new java.net.ServerSocket(0);
        gone.close();
        PreferenceUtils.Put("apikey", "127.0.0.1:" + gone.getLocalPort());
        unbind.getView().findViewById(R.id.change_phone_get_message_again_icon).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(unbind.getString(R.string.failed_try_again),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_content)).getText().toString());
    }
}
