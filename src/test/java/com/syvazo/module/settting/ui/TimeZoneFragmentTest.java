package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The host's time zone, picked in TimeZoneFragment (from AdvancedSettingFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TimeZoneFragmentTest extends HostScreenTestBase {

    @Test
    public void pickedTimeZoneIsSetOnTheHost() {
        AdvancedSettingFragment advanced = push(AdvancedSettingFragment.newInstance());
        click(advanced, R.id.device_management_timezone_setting);
        TimeZoneFragment zones = waitFor(TimeZoneFragment.class);
        until(() -> !zones.timeZones.isEmpty());
        // no zone is set yet: save waits for a pick
        assertFalse(zones.getView().findViewById(R.id.common_bar_right).isEnabled());
        ListView list = zones.getView().findViewById(R.id.choose_phone_zone_listview);
        int berlin = zones.timeZones.indexOf("Europe/Berlin");
        list.performItemClick(null, berlin, berlin);
        click(zones, R.id.common_bar_right);
        until(() -> "Europe/Berlin".equals(cloud.store().settings(HOST).get("timezone").getAsString()));
    }
}
