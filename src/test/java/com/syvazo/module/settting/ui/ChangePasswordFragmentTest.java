package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.api.ApiClient;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Changing the account password from the user zone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ChangePasswordFragmentTest {

    private Screens screens;
    private String token;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        screens.cloud.store().addAccount("alice", "secret1");
        token = screens.login("alice", "secret1").getResult().getToken();
        screens.start();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    private ChangePasswordFragment fill(String old, String next, String confirm) {
        ChangePasswordFragment f = screens.push(ChangePasswordFragment.newInstance());
        ((EditText) f.getView().findViewById(R.id.change_password_old_input)).setText(old);
        ((EditText) f.getView().findViewById(R.id.change_password_new_input)).setText(next);
        ((EditText) f.getView().findViewById(R.id.change_password_confirm_input)).setText(confirm);
        f.getView().findViewById(R.id.change_password_save).performClick();
        idle();
        return f;
    }

    @Test
    public void newPasswordIsSavedAndTheSessionRenewed() throws Exception {
        fill("secret1", "secret22", "secret22");
        idleUntil(() -> !token.equals(PreferenceUtils.Str("token")));

        assertEquals("secret22", PreferenceUtils.SGet("user_password"));
        assertEquals("alice", screens.cloud.store().uidOf(PreferenceUtils.Str("token")));
        assertEquals(1, ApiClient.getApi().login("alice", "secret22").execute().body().getStatus());
    }

    @Test
    public void wrongOldPasswordOrMismatchedRepeatSendsNothing() throws Exception {
        fill("wrong11", "secret22", "secret22");
        fill("secret1", "secret22", "secret33");
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_content)).getText().toString();
        Thread.sleep(200);
        idle();

        assertNotEquals("", shown);
        assertEquals(token, PreferenceUtils.Str("token"));
        assertEquals(1, ApiClient.getApi().login("alice", "secret1").execute().body().getStatus());
    }
}
