package com.syvazo.module.main.adapter;

import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.main.view.MainMiddleFragment;
import com.syvazo.module.settting.ui.TuyaScreenTestBase;
import com.syvazo.nova.R;
import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.TuyaUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On the home page: a Tuya plug of the signed-in Tuya account gets a tile that switches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainTuyaSectionAdapterTest extends TuyaScreenTestBase {

    @Test
    public void plugTileSwitchesThePlugOn() {
        TuyaCloudStandIn.addDevice(tuyaUid, "plug-1", "Desk", ServerConfig.tuyaPlugProductIds[0], dps("1", false));
        RecyclerView sections = home().getView().findViewById(R.id.main_section_view);
        until(() -> tile(sections) != null);
        assertEquals(R.drawable.icon_main_switch_tuya_off, icon(tile(sections)));

        tile(sections).findViewById(R.id.background).performClick();
        until(() -> Boolean.TRUE.equals(TuyaUser.getDeviceInstance().getDps("plug-1").get("1")));
        until(() -> icon(tile(sections)) == R.drawable.icon_main_switch_tuya_on);
    }

    private MainMiddleFragment home() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMiddleFragment) {
                return (MainMiddleFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    /** The plug's tile as the home page's list binds it (the list itself is off screen here). */
    @SuppressWarnings("unchecked")
    private static View tile(RecyclerView sections) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = sections.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(sections, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.main_section_name);
            if (name != null && "Desk".contentEquals(name.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static int icon(View tile) {
        return shadowOf(((ImageView) tile.findViewById(R.id.main_section_icon)).getDrawable()).getCreatedFromResId();
    }
}
