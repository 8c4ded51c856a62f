package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syvazo.TestApp;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.PlugsData;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The door sensor list shows the host's door sensors, the smart ones in a group of their own;
 * with a door sensor, ready to arm can be turned on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DoorSensorListFragmentTest extends AccessoryTestBase {

    /** The rows as shown: a group's header in brackets, then its accessories. */
    static List<String> rows(List<PlugsData> list) {
        List<String> rows = new ArrayList<>();
        for (PlugsData data : list) {
            rows.add(data.getName().isEmpty() ? "[" + data.getDescription() + "]" : data.getDescription());
        }
        return rows;
    }

    @Test
    public void smartSensorsComeFirstThenTheCommonOnes() throws Exception {
        cloud.store().addPlugin(HOST, ByteUtils.hexStrToStr64("10B00000001"), "Front door", "0B");
        // a motion sensor is no door sensor
        cloud.store().addPlugin(HOST, ByteUtils.hexStrToStr64("10900000002"), "Hall", "09");
        cloud.store().addAskPlugin(HOST, "!A700001", "16", "5a01", "Garage");
        cloud.store().addAskPlugin(HOST, "!A700002", "1C", "5a02", "Patio");
        // a range extender is no door sensor either
        cloud.store().addAskPlugin(HOST, "!A700003", "17", "5a03", "Extender");
        launch();
        openFromDeviceSettings(R.id.device_management_door_sensor);
        final DoorSensorListFragment list = waitFor(DoorSensorListFragment.class);
        until(() -> list.plugsList != null && !list.plugsList.isEmpty());

        assertEquals(Arrays.asList("[Smart window/door sensor]", "Patio",
                "[Common window/door sensor]", "Front door", "Garage"), rows(list.plugsList));
        assertEquals(5, list.securityListview.getAdapter().getCount());
    }

    @Test
    public void readyToArmSwitchShowsWithADoorSensorAndItsChangeStays() throws Exception {
        cloud.store().addPlugin(HOST, ByteUtils.hexStrToStr64("10B00000001"), "Front door", "0B");
        launch();
        openFromDeviceSettings(R.id.device_management_ready_to_arm);
        ReadyToArmSettingFragment ready = waitFor(ReadyToArmSettingFragment.class);
        until(() -> ready.btnIsReadyToArm.getVisibility() == View.VISIBLE);
        tap(ready.btnIsReadyToArm);
        until(() -> cloud.store().settings(HOST).has("readytoarm")
                && cloud.store().settings(HOST).get("readytoarm").getAsBoolean());
        assertTrue(ready.btnIsReadyToArm.isOn());
    }
}
