package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.sleep;
import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The zones that stay armed at home arm, picked in DefineHomeArmFragment from DeviceSettingFragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DefineHomeArmZonesTest extends HostScreenTestBase {

    @Override
    void moreOnTheCloud() {
        cloud.store().addPlugin(HOST, "p1", "Front door", "0B");
        cloud.store().addPlugin(HOST, "p2", "Hall", "0B");
    }

    @Test
    public void pickedHomeArmZonesAreSaved() {
        DeviceSettingFragment settings = push(DeviceSettingFragment.newInstance());
        click(settings, R.id.device_management_home_arm_layout);
        DefineHomeArmFragment zones = waitFor(DefineHomeArmFragment.class);
        ListView list = zones.getView().findViewById(R.id.definehomear_listview);
        until(() -> firstSwitch(list) != null);
        // both start armed at home arm; the first is taken out
        tap(firstSwitch(list));
        click(zones, R.id.definehomearm_confirm);

        until(() -> cloud.store().settings(HOST).has("homearm"));
        assertFalse(cloud.store().plugin(HOST, "p1").get("homearmenable").getAsBoolean());
        assertTrue(cloud.store().plugin(HOST, "p2").get("homearmenable").getAsBoolean());
    }

    @Test
    public void leavingBeforeTheZonesArriveIsSafe() {
        DefineHomeArmFragment zones = DefineHomeArmFragment.newInstance(false);
        activity.addCommonFragment(zones);
        activity.getSupportFragmentManager().executePendingTransactions();
        // back at once: the request for the zones is still out
        zones.toBack();
        activity.getSupportFragmentManager().executePendingTransactions();
        sleep(500);
        idle();
        assertNull(top(DefineHomeArmFragment.class));
    }

    private static View firstSwitch(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View toggle = list.getChildAt(i).findViewById(R.id.plugs_switch);
            if (toggle != null) {
                return toggle;
            }
        }
        return null;
    }
}
