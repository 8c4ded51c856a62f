package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.TuyaItem;
import com.syvazo.nova.R;
import com.syvazo.ui.ColorWheelView;
import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A colour light opened from the light list; the brightness set on its colour page and on
 * its white page is published to the light, and what the light reports is shown; offline, the
 * offline screen stands in for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TuyaLightNewSettingfragmentTest extends TuyaScreenTestBase {

    /** Old dp layout of dp "5": RRGGBB, hue (4 hex), white 0x64, brightness (2 hex). */
    private static final String RED_AT_128 = "ff000000006480";

    private TuyaLightNewSettingfragment open(String mode) {
        TuyaCloudStandIn.addDevice(tuyaUid, "light-1", "Lamp", ServerConfig.tuyaLightProductIds[0],
                dps("1", true, "2", mode, "3", 100, "5", RED_AT_128));
        TuyaLightListagment list = push(TuyaLightListagment.newInstance());
        until(() -> list.items != null && list.items.size() == 1);
        GridView grid = list.getView().findViewById(R.id.smart_plugs_list);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_color_change).performClick();
        return waitFor(TuyaLightNewSettingfragment.class);
    }

    private static <T extends Fragment> T page(TuyaLightNewSettingfragment setting, Class<T> type) {
        until(() -> child(setting, type) != null);
        return child(setting, type);
    }

    private static <T extends Fragment> T child(TuyaLightNewSettingfragment setting, Class<T> type) {
        for (Fragment f : setting.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The end of a drag: the bar is at progress, the user lets go. */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
    }

    @Test
    public void colourBrightnessIsPublishedAndReportedColourIsShown() {
        TuyaColorModeFragment colour = page(open("colour"), TuyaColorModeFragment.class);
        SeekBar bar = colour.getView().findViewById(R.id.seekBar);
        until(() -> bar.getProgress() == 0x80);

        drag(bar, 200);
        until(() -> !RED_AT_128.equals(dp("5")));
        assertEquals("C80000000064c8", dp("5"));

        TuyaCloudStandIn.reportDps("light-1", "{\"5\":\"00ff00007864" + "40\"}");
        ColorWheelView wheel = colour.getView().findViewById(R.id.colorPickerView);
        until(() -> bar.getProgress() == 0x40);
        assertEquals(Color.GREEN, wheel.getColor());
    }

    @Test
    public void whiteBrightnessIsPublishedAndReportedBrightnessIsShown() {
        TuyaWhiteModeFragment white = page(open("white"), TuyaWhiteModeFragment.class);
        SeekBar bar = white.getView().findViewById(R.id.seekBar);
        until(() -> bar.getProgress() == 100);

        drag(bar, 200);
        until(() -> Integer.valueOf(200).equals(TuyaUser.getDeviceInstance().getDps("light-1").get("3")));

        TuyaCloudStandIn.reportDps("light-1", "{\"3\":50}");
        until(() -> bar.getProgress() == 50);
    }

    @Test
    public void lightGoingOfflineSwapsToTheOfflineScreenAndBack() {
        open("white");
        TuyaCloudStandIn.setOnline("light-1", false);
        waitFor(TuyaLightNewSettingOfflinefragment.class);
        assertNull(top(TuyaLightNewSettingfragment.class));

        TuyaCloudStandIn.setOnline("light-1", true);
        waitFor(TuyaLightNewSettingfragment.class);
        assertNull(top(TuyaLightNewSettingOfflinefragment.class));
    }

    @Test
    public void adminSeesTheEditButtonOfTheLightList() {
        TuyaCloudStandIn.addDevice(tuyaUid, "light-1", "Lamp", ServerConfig.tuyaLightProductIds[0], dps("1", true, "2", "white"));
        TuyaLightListagment list = push(TuyaLightListagment.newInstance());
        until(() -> list.items != null && list.items.size() == 1);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.common_bar_right).getVisibility());
    }

    @Test
    public void failedToggleShowsTheLightsStateAgain() {
        DeviceBean light = TuyaCloudStandIn.addDevice(tuyaUid, "light-1", "Lamp", ServerConfig.tuyaLightProductIds[0], dps("1", true, "2", "white"));
        TuyaLightListagment list = push(TuyaLightListagment.newInstance());
        until(() -> list.items != null && list.items.size() == 1);
        // the light drops off the network before the app hears of it: the switch command fails
        light.setIsOnline(false);

        GridView grid = list.getView().findViewById(R.id.smart_plugs_list);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        until(() -> list.items.get(0).getType() != TuyaItem.TUYA_SMARTPLUGIN_LOADING);
        assertEquals(TuyaItem.LIGHT_ON, list.items.get(0).getType());
    }

    private static Object dp(String id) {
        return TuyaUser.getDeviceInstance().getDps("light-1").get(id);
    }
}
