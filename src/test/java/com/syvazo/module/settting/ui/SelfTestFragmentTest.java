package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.syvazo.TestApp;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;
import com.syvazo.standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 34: the self-test screen's server override is used by the next REST call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SelfTestFragmentTest {

    private Screens screens;
    private CloudStandIn other;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        other = new CloudStandIn().start(0);
        other.store().addAccount("bob", "secret2");
        screens.start();
    }

    @After
    public void tearDown() {
        other.stop();
        screens.stop();
    }

    @Test
    public void overrideSendsTheNextCallToTheOtherServer() throws Exception {
        assertFalse(Screens.canLogin("bob", "secret2"));
        SelfTestFragment f = screens.push(SelfTestFragment.newInstance());
        f.getView().findViewById(R.id.change_ip).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_input)).setText("127.0.0.1:" + other.port());
        dialog.findViewById(R.id.alert_dialog_ok).performClick();
        idle();

        assertTrue(Screens.canLogin("bob", "secret2"));
    }
}
