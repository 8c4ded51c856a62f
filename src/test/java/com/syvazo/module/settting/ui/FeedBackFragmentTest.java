package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syvazo.TestApp;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Feedback from the app settings reaches the cloud; an empty one is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FeedBackFragmentTest {

    private Screens screens;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        screens.cloud.store().addAccount("alice", "secret1");
        screens.login("alice", "secret1");
        screens.start();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    private void send(String text, String mail) {
        FeedBackFragment f = screens.push(FeedBackFragment.newInstance());
        ((EditText) f.getView().findViewById(R.id.feedback_edittext)).setText(text);
        ((EditText) f.getView().findViewById(R.id.feedback_email_edittext)).setText(mail);
        f.getView().findViewById(R.id.feedback_send_btn_layout).performClick();
        idle();
    }

    @Test
    public void feedbackIsSent() throws Exception {
        send("The siren is too loud", "alice@mail.test");
        idleUntil(() -> screens.cloud.store().kept("app/feedback", "app") != null);

        JsonObject sent = screens.cloud.store().kept("app/feedback", "app");
        assertEquals("The siren is too loud", sent.get("contents").getAsString());
        assertEquals("alice@mail.test", sent.get("email").getAsString());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        send("", "alice@mail.test");
        Thread.sleep(300);
        idle();

        assertNull(screens.cloud.store().kept("app/feedback", "app"));
    }
}
