package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.sheetOption;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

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

/** Job 27: my hosts in MyDeviceFragment: another host of the account renamed, then deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MyDeviceFragmentTest extends HostScreenTestBase {

    @Override
    void moreOnTheCloud() {
        cloud.store().addHost("alice", "host-2", "Office", 30);
    }

    @Test
    public void anotherHostIsRenamedThenDeleted() {
        MyDeviceFragment mine = push(MyDeviceFragment.newInstance());
        ListView list = mine.getView().findViewById(R.id.my_device_listview);
        // current header, Home, other header, Office
        assertEquals(4, list.getAdapter().getCount());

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
        until(() -> cloud.store().devicesOf("alice").equals(Arrays.asList(HOST)));
        until(() -> UserManager.getInstance().getUser().getResult().getDevice().size() == 1);
        assertEquals(HOST, UserManager.getInstance().getCurrentDeviceId());
    }
}
