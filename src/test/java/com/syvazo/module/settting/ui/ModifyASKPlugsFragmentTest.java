package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.http.ByteUtils;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new-ASK siren, listed after the host's other sirens, gets its setting saved on the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ModifyASKPlugsFragmentTest extends AccessoryTestBase {

    @After
    public void closeSheets() {
        ActionSheet.mDismissed = true;
    }

    @Test
    public void askSirenSettingIsSavedOnTheHostAndShownAgain() throws Exception {
        cloud.store().addSiren(HOST, ByteUtils.hexStrToStr64("114000000010200"), "Hall siren", "0,0,0,1,0,2,1,1,10,10");
        cloud.store().addAskPlugin(HOST, "!A700021", "21", "7c01", "Porch siren");
        ActionSheet.mDismissed = true;
        launch();
        openFromDeviceSettings(R.id.device_management_wireless);
        final SimplePlugsListFragment list = waitFor(SimplePlugsListFragment.class);
        until(() -> list.plugs != null && list.plugs.size() == 2);
        // the new-ASK sirens follow the host's others
        assertEquals("Hall siren", list.plugs.get(0).getName());
        assertEquals("Porch siren", list.plugs.get(1).getName());

        ((ListView) list.getView().findViewById(R.id.smart_plugs_list)).performItemClick(null, 1, 1);
        ModifyASKPlugsFragment modify = waitFor(ModifyASKPlugsFragment.class);
        click(modify, R.id.siren_setting);
        SirenSettingFragment setting = waitFor(SirenSettingFragment.class);
        // alert time: the third option of the sheet, 3 minutes; all else off, so it saves at once
        click(setting, R.id.siren_setting_alert_time);
        activity.getWindow().getDecorView().findViewById(101 + 2).performClick();
        click(setting, R.id.common_bar_left);

        until(() -> cloud.store().askPlugin(HOST, "!A700021").has("advancesetting"));
        // alert time 3 in the low five bits of the first byte
        assertEquals("03,00,00", cloud.store().askPlugin(HOST, "!A700021").get("advancesetting").getAsString());
        until(() -> top(SirenSettingFragment.class) == null);
        // opened again, the screen shows what the host reported back
        click(modify, R.id.siren_setting);
        SirenSettingFragment again = waitFor(SirenSettingFragment.class);
        assertTrue(again != setting);
        assertEquals("3", ((TextView) again.getView().findViewById(R.id.siren_setting_alert_time_current_number)).getText().toString());
    }
}
