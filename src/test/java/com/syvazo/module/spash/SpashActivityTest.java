package com.syvazo.module.spash;

import static com.syvazo.UiDriver.resetEventBus;
import static com.syvazo.UiDriver.touch;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.syvazo.TestApp;
import com.syvazo.http.TaskQueue;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.login.LoginFragment;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.ContactsListFragment;
import com.syvazo.module.settting.ui.IPCListFragment;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import hsl.p2pipcam.activity.BridgeService;

/**
 * The first start. The splash screen, its permissions granted, loads the bundled language
 * and opens MainActivity, which shows WelcomeFragment since no user is stored; from there a phone
 * is walked by touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SpashActivityTest {

    private Screens screens;
    private ActivityController<SpashActivity> splash;
    private ActivityController<MainActivity> main;
    private ServiceController<BridgeService> bridge;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        LanguageManager.currentLangMap = null;
        // the loading screens spin forever; no frame is drawn, so idle() can finish
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    @After
    public void tearDown() throws Exception {
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (splash != null && !splash.get().isDestroyed()) {
            splash.pause().stop().destroy();
        }
        if (bridge != null) {
            bridge.destroy();
        }
        screens.stop();
        // the language the splash screen loaded
        LanguageManager.languageList = null;
        LanguageManager.langsResponse = null;
        LanguageManager.systemLangMap = null;
        LanguageManager.defaultLangMap = null;
        LanguageManager.useDefaultLang = false;
        LanguageManager.currentLangKey = null;
        ShadowChoreographer.setPaused(false);
        TaskQueue.getInstance().clearTask();
        UserManager.getInstance().setMultiDataEntry(null);
        resetEventBus();
    }

    @Test
    public void splashOpensMainActivityWhichWelcomesANewUser() throws Exception {
        splash = Robolectric.buildActivity(SpashActivity.class).setup();
        final SpashActivity activity = splash.get();
        // no language is stored yet: the bundled one is read, and its LanguageUpdata opens MainActivity
        until(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LanguageManager.currentLangMap.isEmpty());

        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        until(() -> !main.get().getFragmentList().isEmpty());
        assertTrue(main.get().getFragmentList().get(main.get().getFragmentList().size() - 1) instanceof WelcomeFragment);
    }

    @Test
    public void aFirstStartInThePhonesLanguageKeepsFollowingThePhone() throws Exception {
        // the bundled list names English for en-US, the phone's language here
        splash = Robolectric.buildActivity(SpashActivity.class).setup();
        final SpashActivity activity = splash.get();
        until(() -> activity.isFinishing());

        assertEquals("English", LanguageManager.getCurrentLangKey());
        // the stored choice stays "follow the phone", so the next start matches the phone again
        assertEquals("default", PreferenceUtils.Str(LanguageManager.currentLangKeyName));
    }

    @Test
    public void backDuringTheSplashDelayOpensNothing() throws Exception {
        // a language is loaded, so the one-second delay opens MainActivity
        LanguageManager.currentLangMap = Collections.singletonMap("Confirm", "Confirm");
        splash = Robolectric.buildActivity(SpashActivity.class).setup();
        SpashActivity activity = splash.get();

        activity.onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The app on a phone of 360 by 740 dp, drawn as the platform draws it, walked by touch alone from
     * the first screen: sign-in, the three pages, a dialog, and lists pushed from the settings and
     * from the home page's grid. Each control on the way must have a size, lie on the screen and
     * take the finger (UiDriver.touch).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhoneIsWalkedByTouchFromTheFirstScreen() throws Exception {
        // the walk touches views where the drawn frames put them
        ShadowChoreographer.setPaused(false);
        screens.cloud.store().addAccount("alice", "secret1");
        screens.cloud.store().addHost("alice", "host-1", "Home", 30);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        splash = Robolectric.buildActivity(SpashActivity.class).setup();
        SpashActivity splashActivity = splash.get();
        until(() -> splashActivity.isFinishing());
        // Android creates the camera service that the splash screen started
        assertEquals(BridgeService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        bridge = Robolectric.buildService(BridgeService.class).create();
        Intent next = shadowOf(splashActivity).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity activity = main.get();
        BaseFragment welcome = waitFor(activity, WelcomeFragment.class);

        touch(welcome.getView().findViewById(R.id.welcome_btn_3));
        BaseFragment login = waitFor(activity, LoginFragment.class);
        type(login.getView().findViewById(R.id.login_name), "alice");
        type(login.getView().findViewById(R.id.login_pass), "secret1");
        touch(login.getView().findViewById(R.id.login_sign_in));
        until(() -> activity.getFragmentList().isEmpty() && UserManager.getInstance().getMultiDataEntry() != null);

        // the home page, then the user page and back
        ViewPager pages = (ViewPager) activity.findViewById(R.id.main_viewpager);
        touch(page(pages, 1).findViewById(R.id.main_bar_user));
        assertEquals(0, pages.getCurrentItem());
        touch(page(pages, 0).findViewById(R.id.user_zone_logout_text));
        Dialog confirm = ShadowDialog.getLatestDialog();
        touch(confirm.findViewById(R.id.alert_dialog_cancel));
        until(() -> !confirm.isShowing());
        touch(page(pages, 0).findViewById(R.id.common_bar_back));
        assertEquals(1, pages.getCurrentItem());

        // the settings page and a list pushed from it
        touch(page(pages, 1).findViewById(R.id.main_bar_settting));
        assertEquals(2, pages.getCurrentItem());
        touch(activity.findViewById(R.id.device_management_member_setting));
        BaseFragment contacts = waitFor(activity, ContactsListFragment.class);
        touch(contacts.getView().findViewById(R.id.common_bar_back));
        until(() -> activity.getFragmentList().isEmpty());

        // back home, its grid of sections (it slides in over the event list) and the cameras' list
        touch(page(pages, 2).findViewById(R.id.setting_back));
        assertEquals(1, pages.getCurrentItem());
        touch(page(pages, 1).findViewById(R.id.toolbar_more));
        touch(page(pages, 1).findViewById(R.id.main_section_view).findViewById(R.id.main_section_icon));
        BaseFragment cameras = waitFor(activity, IPCListFragment.class);
        touch(cameras.getView().findViewById(R.id.common_bar_back));
        until(() -> activity.getFragmentList().isEmpty());
    }

    /** A text field is tapped before it is typed into. */
    private static void type(View field, String value) {
        touch(field);
        ((EditText) field).setText(value);
    }

    private static View page(ViewPager pages, int index) {
        return ((Fragment) pages.getAdapter().instantiateItem(pages, index)).getView();
    }

    private static BaseFragment waitFor(MainActivity activity, Class<? extends BaseFragment> type) {
        until(() -> !activity.getFragmentList().isEmpty()
                && type.isInstance(activity.getFragmentList().get(activity.getFragmentList().size() - 1)));
        return activity.getFragmentList().get(activity.getFragmentList().size() - 1);
    }
}
