package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.sheetOption;
import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.text;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.syvazo.TestApp;
import com.syvazo.nova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Contacts of the host, added by hand, edited and deleted in ContactsListFragment / ContactsEditFragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ContactsListFragmentTest extends HostScreenTestBase {

    @Test
    public void twoContactsAddedByHandAreBothListed() {
        ContactsListFragment list = openList();
        addByHand("Bob", "5550101");
        addByHand("Carol", "5550102");

        List<JsonObject> kept = cloud.store().contactsOf(HOST);
        assertEquals(2, kept.size());
        assertEquals("Bob", kept.get(0).get("name").getAsString());
        // the editor starts on the default zone, +86
        assertEquals("+86 5550102", kept.get(1).get("phone").getAsString());
        // member header + alice, contacts header + Bob + Carol
        until(() -> listView(list).getAdapter().getCount() == 5);
    }

    @Test
    public void anEmptyPhoneNumberIsRefused() {
        ContactsListFragment list = openList();
        click(list, R.id.common_bar_left);
        sheetOption(activity, 0);
        ContactsEditFragment editor = waitFor(ContactsEditFragment.class);
        text(editor, R.id.contact_edit_name, "Dave");
        click(editor, R.id.common_bar_left);

        // refused with the error dialog, nothing sent, the editor stays open
        android.app.Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(editor.getString(R.string.failed_try_again),
                ((android.widget.TextView) error.findViewById(R.id.alert_dialog_content)).getText().toString());
        assertTrue(editor.isAdded());
        assertTrue(cloud.store().contactsOf(HOST).isEmpty());
    }

    @Test
    public void editedFlagsReachTheCloudAndDeleteRemovesTheContact() {
        ContactsListFragment list = openList();
        addByHand("Bob", "5550101");
        assertFalse(cloud.store().contactsOf(HOST).get(0).get("call").getAsBoolean());
        boolean sms = cloud.store().contactsOf(HOST).get(0).get("sms").getAsBoolean();
        until(() -> listView(list).getAdapter().getCount() == 4);

        ContactsEditFragment editor = openContact(list, 3);
        tap(editor.getView().findViewById(R.id.permission_phone_switch));
        tap(editor.getView().findViewById(R.id.permission_sms_switch));
        click(editor, R.id.common_bar_left);
        until(() -> cloud.store().contactsOf(HOST).get(0).get("call").getAsBoolean());
        assertEquals(!sms, cloud.store().contactsOf(HOST).get(0).get("sms").getAsBoolean());

        ContactsEditFragment again = openContact(list, 3);
        click(again, R.id.contact_edit_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        until(() -> cloud.store().contactsOf(HOST).isEmpty());
    }

    private ContactsListFragment openList() {
        ContactsListFragment list = push(ContactsListFragment.newInstance());
        until(() -> listView(list).getAdapter() != null && listView(list).getAdapter().getCount() > 0);
        return list;
    }

    private void addByHand(String name, String phone) {
        ContactsListFragment list = top(ContactsListFragment.class);
        int before = cloud.store().contactsOf(HOST).size();
        click(list, R.id.common_bar_left);
        sheetOption(activity, 0);
        ContactsEditFragment editor = waitFor(ContactsEditFragment.class);
        text(editor, R.id.contact_edit_name, name);
        text(editor, R.id.change_phone, phone);
        click(editor, R.id.common_bar_left);
        until(() -> cloud.store().contactsOf(HOST).size() == before + 1);
        until(() -> top(ContactsEditFragment.class) == null);
    }

    private ContactsEditFragment openContact(ContactsListFragment list, int position) {
        until(() -> top(ContactsEditFragment.class) == null);
        listView(list).performItemClick(null, position, position);
        return waitFor(ContactsEditFragment.class);
    }

    private static ListView listView(ContactsListFragment list) {
        return list.getView().findViewById(R.id.contact_list_view);
    }
}
