package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syvazo.TestApp;
import com.syvazo.module.login.LoadingFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host's siren time, picked in AdvancedSettingFragment and read back from the cloud; a
 * newer firmware has the time zone and the arm/disarm sound too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AdvancedSettingFragmentTest extends HostScreenTestBase {

    @Override
    void moreOnTheCloud() {
        cloud.store().setFirmware(HOST, "2.2.0/1.1");
    }

    @Test
    public void newerFirmwareShowsTimeZoneAndPlaySound() {
        AdvancedSettingFragment advanced = push(AdvancedSettingFragment.newInstance());
        assertEquals(View.VISIBLE, advanced.deviceManagementTimezoneSetting.getVisibility());
        assertEquals(View.VISIBLE, advanced.rlDeviceArmDisarmSound.getVisibility());
        until(() -> top(LoadingFragment.class) == null);
        tap(advanced.switchDeviceArmDisarmSound);
        until(() -> advanced.switchDeviceArmDisarmSound.isOn());
        assertTrue(cloud.store().settings(HOST).getAsJsonObject("SET_PLAYSOUND").get("enable").getAsBoolean());
    }

    @Test
    public void changedSirenTimeIsReadBackFromTheCloud() {
        AdvancedSettingFragment advanced = push(AdvancedSettingFragment.newInstance());
        click(advanced, R.id.advanced_setting_sos_time);
        TimePicker picker = waitFor(TimePicker.class);
        WheelView wheel = picker.getView().findViewById(R.id.timer_picker);
        // the stand-in's options are 60..300 with 180 set: the wheel starts there
        assertEquals(2, wheel.getSelected());
        wheel.setDefault(4);
        click(picker, R.id.timer_picker_save);
        until(() -> cloud.store().settings(HOST).get("sirentime").getAsInt() == 300);

        click(advanced, R.id.advanced_setting_sos_time);
        until(() -> top(TimePicker.class) != null && top(TimePicker.class) != picker);
        WheelView again = top(TimePicker.class).getView().findViewById(R.id.timer_picker);
        assertEquals(4, again.getSelected());
    }
}
