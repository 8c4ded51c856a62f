package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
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

/** The self-test screen's server override is used by the next REST call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SelfTestFragmentTest {

    private Screens screens;
    private CloudStandIn other;
    private final String host = ServerConfig.host;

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
        ServerConfig.host = host;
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

    @Test
    public void dnsRowPassesOnceTheServerHostIsResolved() throws Exception {
        // a cloud host that the system resolves, at a REST address that answers
        ServerConfig.host = "localhost";
        ServerConfig.baseUrl = "http://127.0.0.1:" + screens.cloud.port() + "/";
        SelfTestFragment f = screens.push(SelfTestFragment.newInstance());
        TextView dns = f.getView().findViewById(R.id.self_test_dns);
        // the first run may find the lookup still going on
        until(() -> {
            click(f, R.id.self_start);
            return dns.getText().toString().matches("dns\\(.+\\)正常：\\d+");
        });
    }
}
