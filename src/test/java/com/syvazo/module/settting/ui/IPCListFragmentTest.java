package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hichip.control.HiCameraDevice;
import com.syvazo.TestApp;
import com.syvazo.nova.R;

import hsl.p2pipcam.nativecaller.P2PCamera;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The host's camera list, against the cloud and camera stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class IPCListFragmentTest extends CameraScreenTestBase {

    private static JSONObject hichipCamera(String id, String uid, String password) throws Exception {
        return new JSONObject().put("id", id).put("pid", uid).put("user", "admin").put("password", password)
                .put("talk", true).put("shake", true).put("listen", true);
    }

    @After
    public void removeCameras() {
        P2PCamera.removeAll();
    }

    private IPCListFragment openList() {
        return push(IPCListFragment.newInstance(), IPCListFragment.class);
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void cameraAddedByIdShowsInTheListWithItsNameAndOnline() throws Exception {
        HiCameraDevice.register("HIC-000321-GARDN", "admin", "garden9");
        Builder builder = new Builder();
        builder.setId("!I00F3A1").setAdd(true).setOffical(true).setShowDelete(false).setShowwave(false)
                .setShowAp(false).setData(hichipCamera("!I00F3A1", "HIC-000321-GARDN", "garden9"));
        activity.addCommonFragment(ModifyASKPlugsFragment.newInstance(builder));
        until(() -> top(ModifyASKPlugsFragment.class) != null);
        Fragment add = top(ModifyASKPlugsFragment.class);
        ((EditText) add.getView().findViewById(R.id.modify_plugs_input)).setText("Garden");
        add.getView().findViewById(R.id.common_bar_left_icon).performClick();
        until(() -> cloud.store().camera(HOST, "!I00F3A1") != null && top(ModifyASKPlugsFragment.class) == null);

        final IPCListFragment list = openList();
        until(() -> list.newIpcList != null && list.newIpcList.size() == 1 && list.newIpcList.get(0).getStatue() == 4);
        // row 0 is the section header
        assertEquals("Garden", rowText(list.ipcListview, 1, R.id.ipc_item_name));
        assertEquals(activity.getString(R.string.ipc_status_online), rowText(list.ipcListview, 1, R.id.ipc_item_status));
    }

    @Test
    public void wrongCameraPasswordOpensTheWrongPasswordDialog() throws Exception {
        HiCameraDevice.register("HIC-000322-PORCH", "admin", "changed1");
        JsonObject camera = com.google.gson.JsonParser.parseString(
                hichipCamera("!I00F3A2", "HIC-000322-PORCH", "porch22").put("name", "Porch").toString()).getAsJsonObject();
        cloud.store().addCamera(HOST, camera);

        final IPCListFragment list = openList();
        until(() -> list.newIpcList != null && list.newIpcList.size() == 1 && list.newIpcList.get(0).getStatue() == 3);
        // the camera refused the stored password and the default one
        assertEquals("admin", list.newIpcList.get(0).getCamera().getPassword());

        list.ipcListview.performItemClick(null, 1, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialogV2);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.ipc_wrong_password),
                ((TextView) dialog.findViewById(R.id.alert_dialog_content)).getText().toString());
    }

    @Test
    public void oldCameraBackOnItsFactoryPasswordGetsTheKeysPasswordAndShowsOnline() throws Exception {
        // reset camera: admin with an empty password
        final P2PCamera camera = P2PCamera.register("P2P-000791", "");
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "ipc-P2P-000791");
        entry.addProperty("name", "Shed");
        entry.addProperty("ipcdata", IPCFragmentTest.cameraKey("P2P-000791", "shed91"));
        entry.addProperty("pwd", "shed91");
        cloud.store().addCamera(HOST, entry);

        final IPCListFragment list = openList();
        until(() -> "shed91".equals(camera.getAdminPassword()) && list.oldIpcList != null
                && list.oldIpcList.size() == 1 && list.oldIpcList.get(0).getStatue() == 1);
    }

    @Test
    public void cameraIsRenamedAndThenDeletedFromTheList() throws Exception {
        HiCameraDevice.register("HIC-000323-GARAG", "admin", "garage3");
        cloud.store().addCamera(HOST, com.google.gson.JsonParser.parseString(
                hichipCamera("!I00F3A3", "HIC-000323-GARAG", "garage3").put("name", "Garage").toString()).getAsJsonObject());
        final IPCListFragment list = openList();
        until(() -> list.newIpcList != null && list.newIpcList.size() == 1 && list.newIpcList.get(0).getStatue() == 4);
        final android.view.View row = list.ipcListview.getAdapter().getView(1, null, list.ipcListview);

        renameFromRow(row, "Workshop");
        assertEquals("Workshop", cloud.store().camera(HOST, "!I00F3A3").get("name").getAsString());
        assertEquals("Workshop", ((TextView) row.findViewById(R.id.ipc_item_name)).getText().toString());

        row.findViewById(R.id.ipc_item_name).performClick();
        until(() -> top(ModifyASKPlugsFragment.class) != null);
        top(ModifyASKPlugsFragment.class).getView().findViewById(R.id.modify_name_delete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        until(() -> top(ModifyASKPlugsFragment.class) == null);
        assertEquals(null, cloud.store().camera(HOST, "!I00F3A3"));
        assertTrue(list.newIpcList.isEmpty());
    }

    /** Renames the camera of this row in its editor and leaves the editor. */
    private void renameFromRow(android.view.View row, String name) {
        row.findViewById(R.id.ipc_item_name).performClick();
        until(() -> top(ModifyASKPlugsFragment.class) != null);
        Fragment edit = top(ModifyASKPlugsFragment.class);
        ((EditText) edit.getView().findViewById(R.id.modify_plugs_input)).setText(name);
        edit.getView().findViewById(R.id.common_bar_left_icon).performClick();
        until(() -> top(ModifyASKPlugsFragment.class) == null);
    }

    @Test
    public void aRowViewReusedForAnotherCameraRenamesThatCamera() throws Exception {
        HiCameraDevice.register("HIC-000324-SHEDS", "admin", "shed44");
        HiCameraDevice.register("HIC-000325-GATES", "admin", "gate55");
        cloud.store().addCamera(HOST, com.google.gson.JsonParser.parseString(
                hichipCamera("!I00F3A4", "HIC-000324-SHEDS", "shed44").put("name", "Shed").toString()).getAsJsonObject());
        cloud.store().addCamera(HOST, com.google.gson.JsonParser.parseString(
                hichipCamera("!I00F3A5", "HIC-000325-GATES", "gate55").put("name", "Gate").toString()).getAsJsonObject());
        final IPCListFragment list = openList();
        until(() -> list.newIpcList != null && list.newIpcList.size() == 2
                && list.newIpcList.get(0).getStatue() == 4 && list.newIpcList.get(1).getStatue() == 4);
        // scrolling hands the first camera's row view to the second camera
        android.view.View row = list.ipcListview.getAdapter().getView(1, null, list.ipcListview);
        row = list.ipcListview.getAdapter().getView(2, row, list.ipcListview);
        String shown = ((TextView) row.findViewById(R.id.ipc_item_name)).getText().toString();
        String other = "Shed".equals(shown) ? "Gate" : "Shed";

        renameFromRow(row, "Driveway");
        String renamed = "Shed".equals(shown) ? "!I00F3A4" : "!I00F3A5";
        String kept = "Shed".equals(shown) ? "!I00F3A5" : "!I00F3A4";
        assertEquals("Driveway", cloud.store().camera(HOST, renamed).get("name").getAsString());
        assertEquals(other, cloud.store().camera(HOST, kept).get("name").getAsString());
    }
}
