package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.syvazo.TestApp;
import com.syvazo.http.ByteUtils;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The security accessories list, renaming an accessory and deleting one by its swipe menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SecurityPlugsListFragmentTest extends AccessoryTestBase {

    private final String door = ByteUtils.hexStrToStr64("10B00000001");
    private final String pir = ByteUtils.hexStrToStr64("10900000002");
    private final String back = ByteUtils.hexStrToStr64("10B00000003");

    private SecurityPlugsListFragment openList() throws Exception {
        cloud.store().addPlugin(HOST, door, "Front door", "0B");
        cloud.store().addPlugin(HOST, pir, "Hall", "09");
        cloud.store().addPlugin(HOST, back, "Back door", "0B");
        launch();
        openFromDeviceSettings(R.id.device_management_security_accessories);
        final SecurityPlugsListFragment list = waitFor(SecurityPlugsListFragment.class);
        until(() -> list.plugsList != null && !list.plugsList.isEmpty());
        return list;
    }

    @Test
    public void listShowsTheHostsAccessoriesGroupedBySubcategory() throws Exception {
        SecurityPlugsListFragment list = openList();

        ListView view = list.getView().findViewById(R.id.security_listview);
        assertEquals(5, view.getAdapter().getCount());
        List<String> rows = DoorSensorListFragmentTest.rows(list.plugsList);
        assertEquals("Front door", rows.get(1));
        assertEquals("Back door", rows.get(2));
        assertEquals("Hall", rows.get(4));
        // each group starts with a header row named after its subcategory
        assertEquals("[Door Window Sensor]", rows.get(0));
        assertEquals("[PIR Sensor]", rows.get(3));
    }

    @Test
    public void renameReachesTheHostAndTheRow() throws Exception {
        SecurityPlugsListFragment list = openList();
        ListView view = list.getView().findViewById(R.id.security_listview);
        view.performItemClick(null, 4, 4);
        ModifyPlugsFragment modify = waitFor(ModifyPlugsFragment.class);
        ((EditText) modify.getView().findViewById(R.id.modify_plugs_input)).setText("Landing");
        // the save button in the title bar
        click(modify, R.id.common_bar_left_icon);
        until(() -> "Landing".equals(cloud.store().plugins(HOST).get(pir)));
        until(() -> "Landing".equals(list.plugsList.get(4).getDescription()));
    }

    @Test
    public void swipeMenuDeleteRemovesTheAccessory() throws Exception {
        SecurityPlugsListFragment list = openList();
        deleteRow(list.getView().findViewById(R.id.security_listview), 2);

        until(() -> !cloud.store().plugins(HOST).containsKey(back));
        until(() -> list.plugsList.size() == 4);
        assertEquals("Front door", list.plugsList.get(1).getDescription());
        assertEquals("Hall", list.plugsList.get(3).getDescription());
    }
}
