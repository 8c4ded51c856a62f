package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/** A wireless siren's setting, changed on its setting screen, is saved on the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SirenSettingFragmentTest extends AccessoryTestBase {

    // a wireless siren (type 14) with a light
    private final String siren = ByteUtils.hexStrToStr64("114000000010200");

    @After
    public void closeSheets() {
        ActionSheet.mDismissed = true;
    }

    @Test
    public void changedAlertTimeIsSavedOnTheHostAndShownAgain() throws Exception {
        cloud.store().addSiren(HOST, siren, "Hall siren", "0,0,0,1,0,2,1,1,10,10");
        ActionSheet.mDismissed = true;
        launch();
        openFromDeviceSettings(R.id.device_management_wireless);
        final SimplePlugsListFragment list = waitFor(SimplePlugsListFragment.class);
        until(() -> list.plugs != null && list.plugs.size() == 1);
        ((ListView) list.getView().findViewById(R.id.smart_plugs_list)).performItemClick(null, 0, 0);
        ModifyPlugsFragment modify = waitFor(ModifyPlugsFragment.class);
        click(modify, R.id.siren_setting);
        SirenSettingFragment setting = waitFor(SirenSettingFragment.class);

        // alert time: the third option of the sheet, 3 minutes
        click(setting, R.id.siren_setting_alert_time);
        View option = activity.getWindow().getDecorView().findViewById(101 + 2);
        option.performClick();
        // the save button in the title bar (bound to toSave by the view binding)
        click(setting, R.id.common_bar_left);
        // the light modes are on, so the siren notice comes first; its OK saves
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();

        until(() -> !"0,0,0,1,0,2,1,1,10,10".equals(cloud.store().plugin(HOST, siren).get("siren_setting").getAsString()));
        assertEquals("0,0,0,3,0,2,1,1,10,10", cloud.store().plugin(HOST, siren).get("siren_setting").getAsString());
        until(() -> top(SirenSettingFragment.class) == null);
        // opened again, the screen shows what the host now holds
        click(modify, R.id.siren_setting);
        SirenSettingFragment again = waitFor(SirenSettingFragment.class);
        assertTrue(again != setting);
        assertEquals("3", ((TextView) again.getView().findViewById(R.id.siren_setting_alert_time_current_number)).getText().toString());
    }
}
