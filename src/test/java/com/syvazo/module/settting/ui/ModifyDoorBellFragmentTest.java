package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A doorbell of the host is renamed from its list, or deleted from its swipe menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ModifyDoorBellFragmentTest extends AccessoryTestBase {

    @Test
    public void renameReachesTheHostAndTheRow() throws Exception {
        final SimplePlugsListFragment list = twoDoorBells();
        assertEquals("Back gate", list.plugs.get(1).getName());

        ((ListView) list.getView().findViewById(R.id.smart_plugs_list)).performItemClick(null, 1, 1);
        ModifyDoorBellFragment modify = waitFor(ModifyDoorBellFragment.class);
        assertEquals("Back gate", ((EditText) modify.getView().findViewById(R.id.modify_plugs_input)).getText().toString());
        ((EditText) modify.getView().findViewById(R.id.modify_plugs_input)).setText("Garden gate");
        // the save button in the title bar
        click(modify, R.id.common_bar_left_icon);

        until(() -> "Garden gate".equals(cloud.store().doorBells(HOST).get("db-2")));
        until(() -> top(ModifyDoorBellFragment.class) == null);
        assertEquals("Garden gate", list.plugs.get(1).getName());
        assertEquals("Front gate", cloud.store().doorBells(HOST).get("db-1"));
    }

    @Test
    public void deletedDoorBellStaysDeletedOnReopening() throws Exception {
        final SimplePlugsListFragment list = twoDoorBells();
        deleteRow(list.smartPlugsList, 0);
        until(() -> list.plugs.size() == 1);

        final SimplePlugsListFragment again = reopen(list, R.id.device_management_doorbell);
        until(() -> again.plugs != null && again.plugs.size() == 1);
        assertEquals("Back gate", again.plugs.get(0).getName());
    }

    /** The host's doorbell list, opened from device settings, with two doorbells on the host. */
    private SimplePlugsListFragment twoDoorBells() throws Exception {
        cloud.store().addDoorBell(HOST, "db-1", "Front gate");
        cloud.store().addDoorBell(HOST, "db-2", "Back gate");
        launch();
        openFromDeviceSettings(R.id.device_management_doorbell);
        SimplePlugsListFragment list = waitFor(SimplePlugsListFragment.class);
        until(() -> list.plugs != null && list.plugs.size() == 2);
        return list;
    }
}
