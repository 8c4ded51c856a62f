package com.syvazo.module.app.password;

import static com.syvazo.UiDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import com.syvazo.TestApp;
import com.syvazo.module.settting.ui.PasswordSettingFragment;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app lock PIN, set in the settings, asked for when MainActivity starts again, and cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PasswordActivityTest {

    private Screens screens;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    private void enterPin(String pin) {
        int[] buttons = {R.id.button_zero, R.id.button_one, R.id.button_two, R.id.button_three, R.id.button_four,
                R.id.button_five, R.id.button_six, R.id.button_seven, R.id.button_eight, R.id.button_nine};
        for (char c : pin.toCharArray()) {
            screens.top().getView().findViewById(buttons[c - '0']).performClick();
            idle();
        }
    }

    @Test
    public void pinIsSetThenAskedAndAWrongOneRefused() throws Exception {
        screens.start();
        PasswordSettingFragment setting = screens.push(PasswordSettingFragment.newInstance());
        setting.getView().findViewById(R.id.password_set_pass).performClick();
        idle();
        for (int i = 0; i < 2; i++) {
            ((EditText) screens.top().getView().findViewById(R.id.app_password_input)).setText("135790");
            screens.top().getView().findViewById(R.id.app_password_next).performClick();
            idle();
        }
        assertEquals("135790", PreferenceUtils.SGet("app_password"));

        screens.restart();
        assertTrue(screens.top() instanceof PasswordActivity);
        enterPin("135791");
        assertTrue(screens.top() instanceof PasswordActivity);
        // the shake ends and clears the entry
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        enterPin("135790");
        assertFalse(screens.top() instanceof PasswordActivity);

        // clearing asks for the current PIN first, then the lock is gone
        setting = screens.push(PasswordSettingFragment.newInstance());
        assertTrue(setting.getView().findViewById(R.id.password_set_pass_change).isEnabled());
        setting.getView().findViewById(R.id.password_set_pass).performClick();
        idle();
        assertTrue(screens.top() instanceof PasswordActivity);
        enterPin("135790");
        assertFalse(PreferenceUtils.Exists("app_password"));
        assertFalse(setting.getView().findViewById(R.id.password_set_pass_change).isEnabled());
        screens.restart();
        assertFalse(screens.top() instanceof PasswordActivity);
    }
}
