package com.syvazo.module.login;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.resetEventBus;
import static com.syvazo.UiDriver.until;

import com.syvazo.http.TaskQueue;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;

import org.robolectric.shadows.ShadowChoreographer;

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

    void stop() throws Exception {
        screens.stop();
        ShadowChoreographer.setPaused(false);
        TaskQueue.getInstance().clearTask();
        UserManager.getInstance().setMultiDataEntry(null);
        // subscribers of screens that did not tear down go with the bus
        resetEventBus();
    }
}
