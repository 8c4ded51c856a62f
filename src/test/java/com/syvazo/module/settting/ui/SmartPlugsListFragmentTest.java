package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.ServerSocket;

import com.syvazo.TestApp;
import com.syvazo.http.ByteUtils;
import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Own smart plugs: a tap on a plug switches it on the host, and the grid shows the new state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SmartPlugsListFragmentTest extends AccessoryTestBase {

    private final String lamp = ByteUtils.hexStrToStr64("30E00000001");

    private static int icon(GridView grid, int position) {
        View cell = grid.getAdapter().getView(position, null, grid);
        return shadowOf(((ImageView) cell.findViewById(R.id.main_section_icon)).getDrawable()).getCreatedFromResId();
    }

    private SmartPlugsListFragment openList(boolean on) throws Exception {
        cloud.store().addSmartPlug(HOST, lamp, "Lamp", on);
        launch();
        openFromDeviceSettings(R.id.device_management_smart_plug);
        final SmartPlugsListFragment list = waitFor(SmartPlugsListFragment.class);
        until(() -> list.plugs != null && list.plugs.size() == 1);
        return list;
    }

    @Test
    public void tapSwitchesThePlugAndShowsItsNewState() throws Exception {
        final SmartPlugsListFragment list = openList(false);
        GridView grid = list.getView().findViewById(R.id.smart_plugs_list);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Lamp", ((TextView) cell.findViewById(R.id.main_section_name)).getText().toString());
        assertEquals(R.drawable.icon_main_switch_off, icon(grid, 0));

        grid.performItemClick(null, 0, 0);
        until(() -> cloud.store().smartPlugOn(HOST, lamp));
        until(() -> list.plugs.get(0).getIsOpen() && !list.plugs.get(0).isLoading());
        assertEquals(R.drawable.icon_main_switch_on, icon(grid, 0));

        // and a second tap switches it off again
        grid.performItemClick(null, 0, 0);
        until(() -> !list.plugs.get(0).getIsOpen() && !list.plugs.get(0).isLoading());
        assertFalse(cloud.store().smartPlugOn(HOST, lamp));
        assertEquals(R.drawable.icon_main_switch_off, icon(grid, 0));
    }

    @Test
    public void failedRequestLeavesThePlugAsItWasAndTappableAgain() throws Exception {
        final SmartPlugsListFragment list = openList(true);
        GridView grid = list.getView().findViewById(R.id.smart_plugs_list);
        // the cloud can no longer be reached
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        PreferenceUtils.Put("apikey", "127.0.0.1:" + closedPort);

        grid.performItemClick(null, 0, 0);
        assertTrue(list.plugs.get(0).isLoading());
        until(() -> !list.plugs.get(0).isLoading());
        assertTrue(list.plugs.get(0).getIsOpen());
        assertEquals(R.drawable.icon_main_switch_on, icon(grid, 0));
    }
}
