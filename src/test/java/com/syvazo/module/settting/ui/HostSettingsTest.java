package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.sheetOption;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.Gson;
import com.syvazo.TestApp;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.nova.R;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The settings whose result comes back over the host's socket: the push text's language and the reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class HostSettingsTest extends AccessoryTestBase {

    @After
    public void dropLanguageList() {
        LanguageManager.languageList = null;
    }

    @Test
    public void pushTextLanguageIsSavedAndShownOnReopening() throws Exception {
        launch();
        // the language list and the language files as the splash screen keeps them
        LanguageManager.languageList = new Gson().fromJson("{\"Data\":{\"English\":{\"Language\":\"lang_en\"},"
                + "\"Deutsch\":{\"Language\":\"lang_de\"}}}", Map.class);
        PreferenceUtils.Put("lang_de", "{\"Language\":\"de\",\"Data\":[{\"Key\":\"Arm\",\"Value\":\"Scharf\"}]}");
        openFromDeviceSettings(R.id.device_management_safe_label);
        SafeSettingFragment safe = waitFor(SafeSettingFragment.class);
        click(safe, R.id.safe_setting_sos_message);
        ChangeMessageFragment message = waitFor(ChangeMessageFragment.class);
        assertEquals("English", message.changeMessageType.getText().toString());

        click(message, R.id.change_message_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(message, R.id.common_bar_left);
        until(() -> top(ChangeMessageFragment.class) == null);

        click(safe, R.id.safe_setting_sos_message);
        TextView shown = waitFor(ChangeMessageFragment.class).changeMessageType;
        assertEquals("Deutsch", shown.getText().toString());
    }

    @Test
    public void resetRemovesTheAccessoriesAndTheHost() throws Exception {
        cloud.store().addPlugin(HOST, "p1", "Front door", "0B");
        launch();
        openFromDeviceSettings(R.id.device_management_advanced_layout);
        click(waitFor(AdvancedSettingFragment.class), R.id.advanced_setting_reset);
        ResetPasswordFragment reset = waitFor(ResetPasswordFragment.class);
        click(reset, R.id.reset_password_reset);
        // the whole host, accessories too
        sheetOption(activity, 0);
        reset.resetPasswordInput.setText("1234");
        click(reset, R.id.reset_password_confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();

        until(() -> top(WelcomeFragment.class) != null);
        assertTrue(cloud.store().plugins(HOST).isEmpty());
        assertTrue(cloud.store().devicesOf("alice").isEmpty());
    }
}
