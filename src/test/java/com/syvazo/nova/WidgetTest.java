package com.syvazo.nova;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.syvazo.TestApp;
import com.syvazo.module.main.view.HomeScreenTestBase;
import com.syvazo.widget.WidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 36: a home-screen widget button sends its command to the host through WidgetService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WidgetTest extends HomeScreenTestBase {

    @Test
    public void homeArmButtonSendsItsCommand() {
        Application app = RuntimeEnvironment.getApplication();
        new Widget().onReceive(app, new Intent(app, Widget.class).setData(Uri.parse("hx:" + R.id.tv_homearm)));

        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !WidgetService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(2, started.getIntExtra("service_status", -1));
        Robolectric.buildService(WidgetService.class, started).create().startCommand(0, 1);

        // the host home-arms, and the app on the phone follows its result
        waitFor(() -> cloud.store().armState(HOST) == 1 && appArmState() == 1);
    }
}
