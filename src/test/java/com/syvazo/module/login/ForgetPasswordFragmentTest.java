package com.syvazo.module.login;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.dialogText;
import static com.syvazo.UiDriver.text;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvazo.TestApp;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A forgotten password, reset with the code texted to the account's phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ForgetPasswordFragmentTest {

    private SignInScreens signIn;

    @Before
    public void setUp() throws Exception {
        signIn = new SignInScreens();
        signIn.screens.cloud.store().addAccount("alice", "secret1");
        signIn.screens.cloud.store().setPhone("alice", "+44 7700900123");
    }

    @After
    public void tearDown() throws Exception {
        signIn.stop();
    }

    @Test
    public void onlyTheTextedCodeSetsANewPasswordThatLogsIn() {
        click(signIn.openLogin(), R.id.login_forgot_pass);
        ForgetPasswordFragment request = signIn.waitFor(ForgetPasswordFragment.class);
        text(request, R.id.forget_password, "alice");
        click(request, R.id.forget_password_next);

        ForgetPassConfirmFragment confirm = signIn.waitFor(ForgetPassConfirmFragment.class);
        // a wrong code is refused with the code's dialog, and the old password stays
        text(confirm, R.id.forget_password_confirm_msg, "000000");
        text(confirm, R.id.forget_new_password, "newpass1");
        text(confirm, R.id.forget_confirm_password, "newpass1");
        click(confirm, R.id.forget_password_submit);
        until(() -> dialogText() != null);
        assertEquals("forget_password_error_code", dialogText());
        assertTrue(signIn.screens.top() instanceof ForgetPassConfirmFragment);
        assertTrue(Screens.canLogin("alice", "secret1"));
        ShadowDialog.getLatestDialog().dismiss();

        String code = signIn.screens.cloud.store().smsCode("+44 7700900123");
        text(confirm, R.id.forget_password_confirm_msg, code);
        text(confirm, R.id.forget_new_password, "newpass1");
        text(confirm, R.id.forget_confirm_password, "newpass1");
        click(confirm, R.id.forget_password_submit);

        until(() -> signIn.screens.top() instanceof LoginFragment && dialogText() != null);
        assertEquals("forget_confirm_password_success", dialogText());
        assertTrue(Screens.canLogin("alice", "newpass1"));
        assertFalse(Screens.canLogin("alice", "secret1"));
    }
}
