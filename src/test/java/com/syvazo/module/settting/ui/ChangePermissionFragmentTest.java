package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.sheetOption;
import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An admin lowers another member to guest and turns their pushes on in
 * ChangePermissionFragment (from the contact list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ChangePermissionFragmentTest extends HostScreenTestBase {

    @Override
    void moreOnTheCloud() {
        cloud.store().addAccount("bob", "secret2");
        cloud.store().addHost("bob", HOST, "Home", 20);
    }

    @Test
    public void aMembersPermissionIsChanged() {
        ContactsListFragment contacts = push(ContactsListFragment.newInstance());
        ListView list = contacts.getView().findViewById(R.id.contact_list_view);
        // members header, alice, bob
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.performItemClick(null, 2, 2);
        ChangePermissionFragment member = waitFor(ChangePermissionFragment.class);

        click(member, R.id.change_permission_option);
        // admin, user, guest
        sheetOption(activity, 2);
        tap(member.permissionPushSwitch);
        click(member, R.id.change_permission_save);
        until(() -> Integer.valueOf(10).equals(cloud.store().permissionOf(HOST, "bob")));
        assertEquals(Integer.valueOf(30), cloud.store().permissionOf(HOST, "alice"));

        // a list loaded again from the host shows bob's pushes on
        ListView again = push(ContactsListFragment.newInstance()).getView().findViewById(R.id.contact_list_view);
        until(() -> again.getAdapter() != null && again.getAdapter().getCount() == 3);
        again.performItemClick(null, 2, 2);
        until(() -> top(ChangePermissionFragment.class) != null && top(ChangePermissionFragment.class) != member);
        assertTrue(top(ChangePermissionFragment.class).permissionPushSwitch.isOn());
    }
}
