package com.syvazo.module.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.module.main.view.HomeScreenTestBase;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A host that answers "offline" to its data load gets the offline screen; retry reconnects.
 * A host that updates its firmware gets the offline screen's update form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class OfflineFragmentTest extends HomeScreenTestBase {

    private String shedToken;

    @Override
    protected void seedHost() {
        shedToken = cloud.store().addHost("alice", "host-2", "Shed", 30);
        cloud.store().setHostOffline("host-2", true);
        cloud.store().addHost("alice", "host-3", "Loft", 30);
        cloud.store().setUpdateMode("host-3", true);
    }

    @Test
    public void aHostInUpdateModeGetsTheUpdateScreen() {
        pickHost(2);
        waitFor(() -> find(OfflineFragment.class) != null);
        TextView hint = find(OfflineFragment.class).getView().findViewById(R.id.offline_content);
        assertEquals(activity.getString(R.string.update_hint), hint.getText().toString());
    }

    @Test
    public void retryReconnectsOnceTheHostIsBack() {
        // the user picks the offline host in the home bar's device list
        pickHost(1);
        waitFor(() -> find(OfflineFragment.class) != null && !cloud.hasSocket(devicetoken));

        cloud.store().setHostOffline("host-2", false);
        find(OfflineFragment.class).getView().findViewById(R.id.offline_retry).performClick();
        waitFor(() -> find(OfflineFragment.class) == null && cloud.hasSocket(shedToken));
        assertEquals("host-2", UserManager.getInstance().getCurrentDeviceId());
    }

    /** Picks the host of this row in the home bar's device list. */
    private void pickHost(int row) {
        home().toShowAllDevice();
        ListView devices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.main_device_listview);
        devices.performItemClick(null, row, row);
    }
}
