package com.syvazo.module.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.syvazo.http.TaskQueue;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the sign-in tests: the cloud stand-in (Screens), MainActivity started with no
 * user stored, and the login screen opened from its WelcomeFragment as a user would.
 */
final class SignInScreens {

    final Screens screens;

    SignInScreens() throws Exception {
        screens = new Screens();
        // the loading screens spin forever; no frame is drawn, so the looper can go idle
        ShadowChoreographer.setPaused(true);
    }

    /** MainActivity with no user stored shows WelcomeFragment; its login button opens LoginFragment. */
    LoginFragment openLogin() {
        screens.start();
        waitFor(WelcomeFragment.class);
        click(screens.top(), R.id.welcome_btn_3);
        return waitFor(LoginFragment.class);
    }

    MainActivity activity() {
        return screens.activity();
    }

    <T extends BaseFragment> T waitFor(Class<T> type) {
        until(() -> type.isInstance(screens.top()) && screens.top().getView() != null);
        return type.cast(screens.top());
    }

    /** The text of the newest dialog (CustomAlertDialog), or null when none is showing. */
    static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return ((android.widget.TextView) dialog.findViewById(R.id.alert_dialog_content)).getText().toString();
    }

    static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
        idle();
    }

    static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        idle();
        // ButterKnife re-enables clicks by posting to the clicked view, which runs only once the
        // view is attached; with no frame drawn it never is
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its timers, 100 ms a turn) until the condition holds, up to 10 s. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void stop() throws Exception {
        screens.stop();
        ShadowChoreographer.setPaused(false);
        TaskQueue.getInstance().clearTask();
        UserManager.getInstance().setMultiDataEntry(null);
        // subscribers of screens that did not tear down go with the bus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
