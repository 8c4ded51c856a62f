package com.syvazo.module.spash;

import static com.syvazo.UiDriver.resetEventBus;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.syvazo.TestApp;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.user.Screens;
import com.syvazo.util.LanguageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

/**
 * Job 1: the first start. The splash screen, its permissions granted, loads the bundled language
 * and opens MainActivity, which shows WelcomeFragment since no user is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SpashActivityTest {

    private Screens screens;
    private ActivityController<SpashActivity> splash;
    private ActivityController<MainActivity> main;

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
        screens.stop();
        // the language the splash screen loaded
        LanguageManager.languageList = null;
        LanguageManager.langsResponse = null;
        LanguageManager.systemLangMap = null;
        LanguageManager.defaultLangMap = null;
        LanguageManager.useDefaultLang = false;
        LanguageManager.currentLangKey = null;
        ShadowChoreographer.setPaused(false);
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
}
