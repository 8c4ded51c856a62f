package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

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

/** The keypad list and the other makes' list show the host's accessories of their category, ungrouped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SimplePlugsListFragmentTest extends AccessoryTestBase {

    private static List<String> names(List<PlugsData> plugs) {
        List<String> names = new ArrayList<>();
        for (PlugsData plug : plugs) {
            names.add(plug.getName());
        }
        return names;
    }

    @Test
    public void flatListsShowTheirCategoryInTheHostsOrder() throws Exception {
        String unnamed = ByteUtils.hexStrToStr64("10200000006");
        cloud.store().addPlugin(HOST, ByteUtils.hexStrToStr64("101A0000005"), "Key fob", "01", 1);
        cloud.store().addPlugin(HOST, unnamed, "", "02", 1);
        cloud.store().addPlugin(HOST, "x20-0001", "Garden gate", "0B", 20);
        cloud.store().addPlugin(HOST, ByteUtils.hexStrToStr64("10900000002"), "Hall", "09", 0);
        launch();

        openFromDeviceSettings(R.id.device_management_keypad);
        final SimplePlugsListFragment keypads = waitFor(SimplePlugsListFragment.class);
        until(() -> keypads.categoryPlugsEntry != null);
        // an unnamed one is called by its type and id
        assertEquals(Arrays.asList("Key fob", "Remote Controller_" + unnamed), names(keypads.plugs));
        assertEquals(2, keypads.smartPlugsList.getAdapter().getCount());
        click(keypads, R.id.common_bar_back);

        openFromDeviceSettings(R.id.device_management_other_plugin);
        final OtherPluginListFragment others = waitFor(OtherPluginListFragment.class);
        until(() -> others.categoryPlugs != null);
        assertEquals(Arrays.asList("Garden gate"), names(others.plugs));
        assertEquals("0B", others.plugs.get(0).getPlugin_item_sub_category());
    }
}
