package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** About us, from the app settings, opens the about page of the web host the setting names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AboutUsFragmentTest {

    private Screens screens;
    private final String aboutUsUrl = ServerConfig.aboutUsUrl;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        ServerConfig.aboutUsUrl = "http://127.0.0.1:" + screens.cloud.port() + "/about_us";
        screens.start();
    }

    @After
    public void tearDown() {
        screens.stop();
        ServerConfig.aboutUsUrl = aboutUsUrl;
    }

    @Test
    public void aboutUsOpensThePageOfTheWebHost() {
        AppSettingFragment settings = appSettings();
        settings.getView().findViewById(R.id.app_setting_about_us).performClick();
        idle();

        // the page opens under its loading screen
        List<BaseFragment> stack = screens.activity().getFragmentList();
        assertTrue(stack.get(stack.size() - 2) instanceof AboutUsFragment);
        WebView page = stack.get(stack.size() - 2).getView().findViewById(R.id.setting_webview);
        assertEquals("http://127.0.0.1:" + screens.cloud.port() + "/about_us", shadowOf(page).getLastLoadedUrl());
    }

    /** The app tab of the settings page in MainActivity's pager. */
    private AppSettingFragment appSettings() {
        for (Fragment page : screens.activity().getSupportFragmentManager().getFragments()) {
            if (page instanceof SettingFragment) {
                for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                    if (tab instanceof AppSettingFragment) {
                        return (AppSettingFragment) tab;
                    }
                }
            }
        }
        throw new AssertionError("no app settings tab");
    }
}
