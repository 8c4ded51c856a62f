package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.sheetOption;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** My hosts in MyDeviceFragment: another host of the account renamed, then deleted; switching hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MyDeviceFragmentTest extends HostScreenTestBase {

    @Override
    void moreOnTheCloud() {
        cloud.store().addHost("alice", "host-2", "Office", 30);
        cloud.store().addHost("alice", "host-3", "Garage", 30);
        cloud.store().addHost("alice", "host-4", "Cabin", 30);
    }

    @Test
    public void anotherHostIsRenamedThenDeleted() {
        MyDeviceFragment mine = push(MyDeviceFragment.newInstance());
        ListView list = mine.getView().findViewById(R.id.my_device_listview);
        // current header, Home, other header, Office, Garage, Cabin
        assertEquals(6, list.getAdapter().getCount());

        list.performItemClick(null, 3, 3);
        sheetOption(activity, 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edittext_input)).setText("Shop");
        rename.findViewById(R.id.alert_dialog_ok).performClick();
        until(() -> "Shop".equals(cloud.store().hostName("host-2")));
        until(() -> "Shop".equals(UserManager.getInstance().getUser().getResult().getDevice().get(1).getName()));

        list.performItemClick(null, 3, 3);
        sheetOption(activity, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        until(() -> cloud.store().devicesOf("alice").equals(Arrays.asList(HOST, "host-3", "host-4")));
        until(() -> UserManager.getInstance().getUser().getResult().getDevice().size() == 3);
        assertEquals(HOST, UserManager.getInstance().getCurrentDeviceId());
    }

    @Test
    public void switchesBackToTheHostListedInTheRowOfTheCurrentIndex() {
        switchTo(5);
        until(() -> "host-4".equals(UserManager.getInstance().getCurrentDeviceId()));
        // on Cabin (index 3) Home is listed in row 3
        switchTo(3);
        until(() -> HOST.equals(UserManager.getInstance().getCurrentDeviceId()));
        assertEquals(hostToken, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken());
        assertNull(top(MyDeviceFragment.class));
    }

    private void switchTo(int row) {
        MyDeviceFragment mine = push(MyDeviceFragment.newInstance());
        ((ListView) mine.getView().findViewById(R.id.my_device_listview)).performItemClick(null, row, row);
        sheetOption(activity, 0);
    }
}
