package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.GridView;

import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
import com.syvazo.nova.R;
import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.TuyaUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Renaming and removing a Tuya plug from the list's edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ModifyTuyaFragmentTest extends TuyaScreenTestBase {

    private TuyaSmartPlugsListFragment list;

    @Before
    public void openEditor() {
        TuyaCloudStandIn.addDevice(tuyaUid, "plug-1", "Desk", ServerConfig.tuyaPlugProductIds[0], dps("1", false));
        list = push(TuyaSmartPlugsListFragment.newInstance());
        until(() -> list.items != null && list.items.size() == 1);
        click(list, R.id.common_bar_right);
        GridView grid = list.getView().findViewById(R.id.smart_plugs_list);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        waitFor(ModifyTuyaFragment.class);
    }

    @Test
    public void renameIsSavedAndListed() {
        ModifyTuyaFragment modify = top(ModifyTuyaFragment.class);
        EditText input = modify.getView().findViewById(R.id.modify_plugs_input);
        assertEquals("Desk", input.getText().toString());
        input.setText("Kettle");
        click(modify, R.id.common_bar_left_icon);
        until(() -> top(ModifyTuyaFragment.class) == null);
        assertEquals("Kettle", TuyaUser.getDeviceInstance().getDev("plug-1").getName());
        until(() -> "Kettle".equals(list.items.get(0).getName()));
    }

    @Test
    public void removeAfterConfirmUnbindsDevice() {
        ModifyTuyaFragment modify = top(ModifyTuyaFragment.class);
        click(modify, R.id.modify_name_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        until(() -> top(ModifyTuyaFragment.class) == null);
        assertNull(TuyaUser.getDeviceInstance().getDev("plug-1"));
        until(() -> list.items.isEmpty());
    }
}
