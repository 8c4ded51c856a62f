package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The remote's custom button is set, from the keypad list, to one of the host's smart plugs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CustomRemoteListFragmentTest extends AccessoryTestBase {

    @Test
    public void chosenSmartPlugIsSavedOnTheHost() throws Exception {
        cloud.store().addSmartPlug(HOST, "sp01", "Lamp", false);
        cloud.store().addSmartPlug(HOST, "sp02", "Heater", true);
        launch();
        openFromDeviceSettings(R.id.device_management_keypad);
        final SimplePlugsListFragment keypads = waitFor(SimplePlugsListFragment.class);
        until(() -> keypads.categoryPlugsEntry != null);
        click(keypads, R.id.smart_list_bottom_btn);
        CustomRemoteListFragment remote = waitFor(CustomRemoteListFragment.class);

        ListView plugs = remote.getView().findViewById(R.id.custom_remote_listview);
        assertEquals(2, plugs.getAdapter().getCount());
        // the user ticks "Heater" and saves
        plugs.getAdapter().getView(1, null, plugs).findViewById(R.id.custom_remote_name).performClick();
        click(remote, R.id.common_bar_left);

        until(() -> cloud.store().settings(HOST).has("CUSTOMIZE_BUTTON"));
        assertEquals("sp02", cloud.store().settings(HOST).getAsJsonObject("CUSTOMIZE_BUTTON").get("pluginid").getAsString());
        // the host's result closes the screen
        until(() -> top(CustomRemoteListFragment.class) == null);

        // opened again, the list ticks what the host now holds
        final SimplePlugsListFragment again = reopen(keypads, R.id.device_management_keypad);
        until(() -> again.categoryPlugsEntry != null);
        click(again, R.id.smart_list_bottom_btn);
        CustomRemoteListFragment reopened = waitFor(CustomRemoteListFragment.class);
        ListView list = reopened.getView().findViewById(R.id.custom_remote_listview);
        assertTrue(((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.custom_remote_checkbox)).isChecked());
    }
}
