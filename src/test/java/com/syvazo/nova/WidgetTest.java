package com.syvazo.nova;

import static com.syvazo.UiDriver.assertForegroundOnAChannel;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.syvazo.TestApp;
import com.syvazo.module.main.view.HomeScreenTestBase;
import com.syvazo.user.UserManager;
import com.syvazo.widget.WidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A home-screen widget button sends its command to the host through WidgetService, also with the app closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WidgetTest extends HomeScreenTestBase {

    /** Taps the widget's button and runs the service it starts. */
    private static void tapWidget(int button, int command) {
        Application app = RuntimeEnvironment.getApplication();
        new Widget().onReceive(app, new Intent(app, Widget.class).setData(Uri.parse("hx:" + button)));

        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !WidgetService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(command, started.getIntExtra("service_status", -1));
        assertForegroundOnAChannel(Robolectric.buildService(WidgetService.class, started).create().startCommand(0, 1).get());
    }

    @Test
    public void homeArmButtonSendsItsCommand() {
        tapWidget(R.id.tv_homearm, 2);

        // the host home-arms, and the app on the phone follows its result
        waitFor(() -> cloud.store().armState(HOST) == 1 && appArmState() == 1);
    }

    @Test
    public void armButtonSendsWhenTheAppIsNotRunning() {
        controller.pause().stop().destroy();
        controller = null;
        UserManager.getInstance().setMultiDataEntry(null);
        UserManager.getInstance().setUser(null);

        tapWidget(R.id.tv_arm, 0);

        waitFor(() -> cloud.store().armState(HOST) == 0);
    }
}
