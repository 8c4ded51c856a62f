package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.text;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syvazo.TestApp;
import com.syvazo.module.login.LoadingFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The host's Contact ID (CID) reporting, set in ContactIdFragment and saved on the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ContactIdFragmentTest extends HostScreenTestBase {

    @Test
    public void contactIdIsSavedUpperCase() {
        ContactIdFragment cid = push(ContactIdFragment.newInstance());
        IOSSwitch enable = cid.getView().findViewById(R.id.contact_id_switch);
        // loaded once the loading overlay is gone
        until(() -> top(LoadingFragment.class) == null);
        text(cid, R.id.contact_id_code, "a1b2");
        text(cid, R.id.contact_id_phone, "5550123");
        tap(enable);
        assertTrue(enable.isOn());
        click(cid, R.id.contact_id_save);

        until(() -> cloud.store().settings(HOST).has("SET_CONTACTID"));
        JsonObject saved = cloud.store().settings(HOST).getAsJsonObject("SET_CONTACTID");
        assertEquals("A1B2", saved.get("contactidcode").getAsString());
        assertEquals("5550123", saved.get("phone").getAsString());
        assertTrue(saved.get("enable").getAsBoolean());
        assertEquals("A1B2", ((EditText) cid.getView().findViewById(R.id.contact_id_code)).getText().toString());
    }
}
