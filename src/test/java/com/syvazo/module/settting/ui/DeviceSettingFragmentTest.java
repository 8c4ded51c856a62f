package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.syvazo.TestApp;
import com.syvazo.nova.R;
import com.syvazo.plugin.PluginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The plug-in bundle the operator published is fetched; host settings opens it on a host with a newer firmware. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DeviceSettingFragmentTest extends AccessoryTestBase {

    @Test
    public void publishedPluginOpensFromHostSettings() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("main.jsbundle"));
            out.write("// bundle".getBytes());
        }
        cloud.store().addFile("plugin-2.zip", zip.toByteArray());
        cloud.store().publishPlugin("2", "http://127.0.0.1:" + cloud.port() + "/plugin-2.zip");
        cloud.store().setFirmware(HOST, "2.2.0/1.1");
        launch();
        until(() -> deviceSettings().getView().findViewById(R.id.device_management_plugin_text).getVisibility() == View.VISIBLE);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        ShadowSettings.setCanDrawOverlays(true);
        click(deviceSettings(), R.id.device_management_plugin_text);
        assertEquals(PluginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
