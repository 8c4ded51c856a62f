package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.syvazo.TestApp;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The heartbeat list groups the host's new-ASK accessories by type; renaming one of them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class HeartBitPlugsListFragmentTest extends AccessoryTestBase {

    private HeartBitPlugsListFragment openList() throws Exception {
        cloud.store().addAskPlugin(HOST, "!A700011", "17", "6b01", "Barn");
        cloud.store().addAskPlugin(HOST, "!A700012", "19", "6b02", "Safe");
        cloud.store().addAskPlugin(HOST, "!A700013", "17", "6b03", "Gate");
        launch();
        openFromDeviceSettings(R.id.device_management_heart);
        final HeartBitPlugsListFragment list = waitFor(HeartBitPlugsListFragment.class);
        until(() -> list.plugsList != null && !list.plugsList.isEmpty());
        return list;
    }

    @Test
    public void listGroupsTheAccessoriesByType() throws Exception {
        HeartBitPlugsListFragment list = openList();

        assertEquals(Arrays.asList("[PIR Sensor]", "Barn", "Gate", "[Vibration Sensor]", "Safe"),
                DoorSensorListFragmentTest.rows(list.plugsList));
        assertEquals("!A700013", list.plugsList.get(2).getPlugId());
        assertEquals(5, list.securityListview.getAdapter().getCount());
    }

    @Test
    public void renameReachesTheHostAndTheRow() throws Exception {
        HeartBitPlugsListFragment list = openList();
        list.securityListview.performItemClick(null, 4, 4);
        ModifyASKPlugsFragment modify = waitFor(ModifyASKPlugsFragment.class);
        assertEquals("Safe", ((EditText) modify.getView().findViewById(R.id.modify_plugs_input)).getText().toString());
        ((EditText) modify.getView().findViewById(R.id.modify_plugs_input)).setText("Vault");
        click(modify, R.id.common_bar_left_icon);

        until(() -> "Vault".equals(cloud.store().askPlugins(HOST).get("!A700012")));
        until(() -> "Vault".equals(list.plugsList.get(4).getDescription()));
        until(() -> top(ModifyASKPlugsFragment.class) == null);
    }
}
