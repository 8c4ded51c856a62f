package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.hichip.control.HiCameraDevice;
import com.syvazo.TestApp;
import com.syvazo.module.login.LoadingFragment;
import com.syvazo.module.settting.XiaoHeiRecordPlayActivity;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On the HiChip layer: the camera's recordings, grouped by age, and opening one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class XiaoHeiRecordListFragmentTest extends CameraScreenTestBase {

    @Test
    public void listsTheCamerasRecordingsByAgeAndOpensOne() throws Exception {
        HiCameraDevice camera = HiCameraDevice.register("HIC-000556-DRIVE", "admin", "drive56");
        long now = System.currentTimeMillis() / 1000 * 1000;
        long recent = now - 30 * 60 * 1000L;
        long twoDaysAgo = now - 48 * 3600 * 1000L;
        camera.addRecording(twoDaysAgo, twoDaysAgo + 60000, 8192);
        camera.addRecording(recent, recent + 20000, 4096);
        cloud.store().addCamera(HOST, JsonParser.parseString("{\"id\":\"!I00F3A6\",\"name\":\"Drive\","
                + "\"pid\":\"HIC-000556-DRIVE\",\"user\":\"admin\",\"password\":\"drive56\"}").getAsJsonObject());
        openRecordingsOfTheOnlyCamera();
        until(() -> top(XiaoHeiRecordListFragment.class) != null
                && top(XiaoHeiRecordListFragment.class).recordDataList != null
                && top(XiaoHeiRecordListFragment.class).recordDataList.size() == 2);
        XiaoHeiRecordListFragment records = top(XiaoHeiRecordListFragment.class);
        // under an hour old, and between one and three days old
        assertEquals(recent, records.groupedRecords.get(0).get(0).getTime());
        assertEquals(twoDaysAgo, records.groupedRecords.get(4).get(0).getTime());
        assertNull(records.groupedRecords.get(1).get(0).getFile());

        // row 0 is the first section's header
        ListView rows = records.recordListView;
        rows.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(XiaoHeiRecordPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("HIC-000556-DRIVE", started.getStringExtra("pid"));
        assertEquals(recent, started.getLongExtra("start_time", 0));
        assertEquals(recent + 20000, started.getLongExtra("end_time", 0));
    }

    /** Opens the recordings of the host's only camera from its row in the camera list. */
    private void openRecordingsOfTheOnlyCamera() {
        IPCListFragment list = push(IPCListFragment.newInstance(), IPCListFragment.class);
        until(() -> list.newIpcList != null && list.newIpcList.size() == 1 && list.newIpcList.get(0).getStatue() == 4);
        list.ipcListview.getAdapter().getView(1, null, list.ipcListview).findViewById(R.id.ipc_item_video).performClick();
        until(() -> top(XiaoHeiVidoFragment.class) != null);
        top(XiaoHeiVidoFragment.class).getView().findViewById(R.id.play_video).performClick();
    }

    @Test
    public void cameraWithoutRecordingsClosesTheLoadingView() throws Exception {
        HiCameraDevice camera = HiCameraDevice.register("HIC-000557-GATES", "admin", "gate57");
        cloud.store().addCamera(HOST, JsonParser.parseString("{\"id\":\"!I00F3A7\",\"name\":\"Gate\","
                + "\"pid\":\"HIC-000557-GATES\",\"user\":\"admin\",\"password\":\"gate57\"}").getAsJsonObject());
        openRecordingsOfTheOnlyCamera();
        // the camera answers the search with one last reply holding no entries
        until(() -> !camera.getReceived(16729).isEmpty());
        idle();
        assertNull(top(LoadingFragment.class));
    }
}
