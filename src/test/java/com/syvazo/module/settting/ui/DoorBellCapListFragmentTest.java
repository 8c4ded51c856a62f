package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pictures the host's doorbells took are listed, newest first; one is deleted from its swipe menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DoorBellCapListFragmentTest extends AccessoryTestBase {

    @Test
    public void capturesAreListedNewestFirst() throws Exception {
        long now = System.currentTimeMillis() * 1000000L;
        cloud.store().addDoorBell(HOST, "db-1", "Front gate");
        cloud.store().addDoorBellCapture(HOST, "Front gate", now - 7200_000_000_000L, "cap/a.jpg");
        cloud.store().addDoorBellCapture(HOST, "Back gate", now - 3600_000_000_000L, "cap/b.jpg");
        launch();
        // with a doorbell on the host, host settings shows the capture row
        until(() -> deviceSettings().getView().findViewById(R.id.device_management_doorbell_cap_text).getVisibility() == View.VISIBLE);
        openFromDeviceSettings(R.id.device_management_doorbell_cap_text);
        final DoorBellCapListFragment captures = waitFor(DoorBellCapListFragment.class);
        until(() -> captures.capList != null && captures.capList.size() == 2);

        ListView view = captures.getView().findViewById(R.id.door_bell_cap_listview);
        assertEquals(2, view.getAdapter().getCount());
        assertEquals("Back gate", captures.capList.get(0).getDoorbellname());
        assertEquals("cap/b.jpg", captures.capList.get(0).getImg());
        assertEquals("Front gate", captures.capList.get(1).getDoorbellname());
    }

    @Test
    public void deletedCaptureStaysDeletedOnReopening() throws Exception {
        long now = System.currentTimeMillis() * 1000000L;
        cloud.store().addDoorBellCapture(HOST, "Front gate", now - 7200_000_000_000L, "cap/a.jpg");
        cloud.store().addDoorBellCapture(HOST, "Back gate", now - 3600_000_000_000L, "cap/b.jpg");
        launch();
        openFromDeviceSettings(R.id.device_management_doorbell_cap_text);
        final DoorBellCapListFragment captures = waitFor(DoorBellCapListFragment.class);
        until(() -> captures.capList != null && captures.capList.size() == 2);
        deleteRow(captures.getView().findViewById(R.id.door_bell_cap_listview), 0);
        until(() -> captures.capList.size() == 1);

        final DoorBellCapListFragment again = reopen(captures, R.id.device_management_doorbell_cap_text);
        until(() -> again.capList != null && again.capList.size() == 1);
        assertEquals("Front gate", again.capList.get(0).getDoorbellname());
    }
}
