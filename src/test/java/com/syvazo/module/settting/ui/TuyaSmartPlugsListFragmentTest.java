package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.GridView;

import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.TuyaItem;
import com.syvazo.nova.R;
import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Tuya plug list; a tap toggles the plug and the list shows what the plug reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TuyaSmartPlugsListFragmentTest extends TuyaScreenTestBase {

    @Test
    public void tapTogglesPlugAndShowsItsNewState() {
        TuyaCloudStandIn.addDevice(tuyaUid, "plug-1", "Desk", ServerConfig.tuyaPlugProductIds[0], dps("1", false));
        TuyaSmartPlugsListFragment list = push(TuyaSmartPlugsListFragment.newInstance());
        until(() -> list.items != null && list.items.size() == 1);
        assertEquals(12, list.items.get(0).getType());

        GridView grid = list.getView().findViewById(R.id.smart_plugs_list);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        until(() -> list.items.get(0).getType() == 11);
        assertEquals(true, TuyaUser.getDeviceInstance().getDps("plug-1").get("1"));

        // the plug's own button switches it off again: the list follows the report
        TuyaCloudStandIn.reportDps("plug-1", "{\"1\":false}");
        until(() -> list.items.get(0).getType() == 12);
    }

    @Test
    public void failedToggleShowsThePlugsStateAgain() {
        DeviceBean plug = TuyaCloudStandIn.addDevice(tuyaUid, "plug-1", "Desk", ServerConfig.tuyaPlugProductIds[0], dps("1", false));
        TuyaSmartPlugsListFragment list = push(TuyaSmartPlugsListFragment.newInstance());
        until(() -> list.items != null && list.items.size() == 1);
        // the plug drops off the network before the app hears of it: the switch command fails
        plug.setIsOnline(false);

        GridView grid = list.getView().findViewById(R.id.smart_plugs_list);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        until(() -> list.items.get(0).getType() != TuyaItem.TUYA_SMARTPLUGIN_LOADING);
        assertEquals(TuyaItem.TUYA_SMARTPLUGIN_OFF, list.items.get(0).getType());
    }

    @Test
    public void listClosedBeforeItIsBuiltGoesAway() {
        TuyaCloudStandIn.addDevice(tuyaUid, "plug-1", "Desk", ServerConfig.tuyaPlugProductIds[0], dps("1", false));
        TuyaSmartPlugsListFragment list = push(TuyaSmartPlugsListFragment.newInstance());
        // back while the screen still slides in: its list is built only when that ends
        click(list, R.id.common_bar_back);
        assertNull(top(TuyaSmartPlugsListFragment.class));
    }
}
