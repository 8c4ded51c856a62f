package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.dialogText;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syvazo.TestApp;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** An accessory is added by scanning its QR code from the device settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ScannerActivityTest extends AccessoryTestBase {

    private static final String CODE = "!A7F0021";
    private ActivityController<ScannerActivity> scanner;

    @After
    public void closeScanner() {
        if (scanner != null) {
            scanner.destroy();
        }
        ActionSheet.mDismissed = true;
    }

    /** Device settings → add → scan QR code; the scanner reads a frame that shows the code. */
    private DeviceSettingFragment scan(String code) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActionSheet.mDismissed = true;
        launch();
        DeviceSettingFragment settings = deviceSettings();
        click(settings, R.id.device_management_add_layout);
        activity.getWindow().getDecorView().findViewById(101).performClick();
        idle();

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScannerActivity.class.getName(), started.getComponent().getClassName());
        scanner = Robolectric.buildActivity(ScannerActivity.class, started).create();
        int size = 240;
        scanner.get().onScanned(scanner.get().decode(frame(code, size), size, size));
        idle();
        return settings;
    }

    /** A camera preview frame (NV21) that shows the QR code of text. */
    private static byte[] frame(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] nv21 = new byte[size * size * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                nv21[y * size + x] = matrix.get(x, y) ? (byte) 0 : (byte) 255;
            }
        }
        return nv21;
    }

    @Test
    public void scannedSensorIsAddedToTheHostAndListed() throws Exception {
        // the maker registered this smart door sensor under its code
        cloud.store().registerAccessory(CODE, "1C", "3c5e77");
        DeviceSettingFragment settings = scan(CODE);

        ModifyASKPlugsFragment add = waitFor(ModifyASKPlugsFragment.class);
        assertEquals("ID:" + CODE, ((TextView) add.getView().findViewById(R.id.modify_plugs_id)).getText().toString());
        ((EditText) add.getView().findViewById(R.id.modify_plugs_input)).setText("Patio door");
        click(add, R.id.common_bar_left_icon);

        until(() -> "Patio door".equals(cloud.store().askPlugins(HOST).get(CODE)));
        until(() -> top(ModifyASKPlugsFragment.class) == null);
        // the host's result counts it with the door sensors
        assertEquals("1", ((TextView) settings.getView().findViewById(R.id.device_management_door_sensor_number)).getText().toString());

        click(settings, R.id.device_management_door_sensor);
        final DoorSensorListFragment list = waitFor(DoorSensorListFragment.class);
        until(() -> list.plugsList != null && !list.plugsList.isEmpty());
        assertEquals(Arrays.asList("[Smart window/door sensor]", "Patio door"), DoorSensorListFragmentTest.rows(list.plugsList));
    }

    @Test
    public void scannedDoorbellIsAddedToTheHostAndListed() throws Exception {
        cloud.store().registerAccessory("!D5E0007", "", "9d11");
        DeviceSettingFragment settings = scan("!D5E0007");

        ModifyDoorBellFragment add = waitFor(ModifyDoorBellFragment.class);
        ((EditText) add.getView().findViewById(R.id.modify_plugs_input)).setText("Front gate");
        click(add, R.id.common_bar_left_icon);

        until(() -> "Front gate".equals(cloud.store().doorBells(HOST).get("!D5E0007")));
        until(() -> top(ModifyDoorBellFragment.class) == null);
        click(settings, R.id.device_management_doorbell);
        final SimplePlugsListFragment list = waitFor(SimplePlugsListFragment.class);
        until(() -> list.plugs != null && !list.plugs.isEmpty());
        assertEquals("Front gate", list.plugs.get(0).getName());
        assertEquals("!D5E0007", list.plugs.get(0).getPlugId());
    }

    @Test
    public void codesTheCloudRefusesAddNothing() throws Exception {
        cloud.store().registerAccessory(CODE, "1C", "3c5e77");
        cloud.store().addAskPlugin(HOST, CODE, "1C", "3c5e77", "Patio door");
        scan(CODE);
        // a code the host already holds
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tiggle_has_plug), dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        // a code no maker registered
        scanner.destroy();
        scanner = Robolectric.buildActivity(ScannerActivity.class,
                new Intent(activity, ScannerActivity.class).putExtra("is_add_device", false)).create();
        scanner.get().onScanned("!A7F0099");
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.illegal_ID), dialogText());
        assertTrue(top(ModifyASKPlugsFragment.class) == null);
        assertEquals(1, cloud.store().askPlugins(HOST).size());
    }
}
