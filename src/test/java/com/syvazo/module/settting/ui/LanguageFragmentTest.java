package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.idleUntil;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.google.gson.Gson;
import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;

import org.iq80.snappy.Snappy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/** Choosing another language reloads the text from the language map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LanguageFragmentTest {

    private Screens screens;
    private final String languageUrl = ServerConfig.languageUrl;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        screens.start();
        // the language list and the language file as the splash screen downloads them
        Gson gson = new Gson();
        LanguageManager.languageList = gson.fromJson("{\"Data\":{\"en\":{\"Language\":\"English\",\"Android_Key\":\"xx-xx\"},"
                + "\"de\":{\"Language\":\"Deutsch\",\"Android_Key\":\"yy-yy\"}}}", Map.class);
        LanguageManager.langsResponse = gson.fromJson("{\"Data\":["
                + "{\"Language\":\"English\",\"Data\":[{\"Key\":\"Confirm\",\"Value\":\"Confirm\"}]},"
                + "{\"Language\":\"Deutsch\",\"Data\":[{\"Key\":\"Confirm\",\"Value\":\"Bestaetigen\"}]}]}", Map.class);
    }

    @After
    public void tearDown() {
        screens.stop();
        ServerConfig.languageUrl = languageUrl;
        LanguageManager.languageList = null;
        LanguageManager.langsResponse = null;
        LanguageManager.systemLangMap = null;
        LanguageManager.defaultLangMap = null;
        LanguageManager.useDefaultLang = false;
        LanguageManager.currentLangKey = null;
    }

    /** The language screen, opened on its own, and its Deutsch row tapped. */
    private void chooseDeutschOnTheLanguageScreen() throws Exception {
        LanguageFragment f = screens.push(LanguageFragment.newInstance());
        ListView list = (ListView) f.getView().findViewById(R.id.choose_phone_zone_listview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        int row = Arrays.asList(f.languageNames).indexOf("Deutsch");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void choosingALanguageReloadsTheText() throws Exception {
        chooseDeutschOnTheLanguageScreen();
        idleUntil(() -> "Bestaetigen".equals(StringResUtils.getLocalizedString("Confirm")));

        assertEquals("Deutsch", PreferenceUtils.Str(LanguageManager.currentLangKeyName));
    }

    @Test
    public void aTextWithAPercentSignIsShownAsItIs() throws Exception {
        LanguageManager.langsResponse = new Gson().fromJson("{\"Data\":[{\"Language\":\"Deutsch\","
                + "\"Data\":[{\"Key\":\"Confirm\",\"Value\":\"100% sicher\"}]}]}", Map.class);
        chooseDeutschOnTheLanguageScreen();

        idleUntil(() -> "100% sicher".equals(StringResUtils.getLocalizedString("Confirm")));
    }

    @Test
    public void languageEntryOfTheAppSettingsListsTheLanguagesOfTheService() throws Exception {
        String url = "http://127.0.0.1:" + screens.cloud.port() + "/";
        ServerConfig.languageUrl = url;
        // the service's list (at its address plus the app key) and the language file the list names
        screens.cloud.store().addFile("LANGUAGE_APP_KEY_PLACEHOLDER", ("{\"CDNPath\":\"" + url + "fr.langs\",\"Data\":"
                + "{\"fr\":{\"Language\":\"Francais\",\"Android_Key\":\"zz-zz\"}}}").getBytes(StandardCharsets.UTF_8));
        screens.cloud.store().addFile("fr.langs", Snappy.compress(("{\"Data\":[{\"Language\":\"Francais\","
                + "\"Data\":[{\"Key\":\"Confirm\",\"Value\":\"Confirmer\"}]}]}").getBytes(StandardCharsets.UTF_8)));
        // the language entry of the app settings tab
        for (Fragment page : screens.activity().getSupportFragmentManager().getFragments()) {
            if (page instanceof SettingFragment) {
                for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                    if (tab instanceof AppSettingFragment) {
                        click(tab, R.id.app_setting_language);
                    }
                }
            }
        }
        until(() -> screens.top() instanceof LanguageFragment);
        LanguageFragment f = (LanguageFragment) screens.top();
        assertEquals(Arrays.asList("Auto detect", "Francais"), Arrays.asList(f.languageNames));
        // the text comes from the downloaded language file
        ListView list = (ListView) f.getView().findViewById(R.id.choose_phone_zone_listview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idleUntil(() -> "Confirmer".equals(StringResUtils.getLocalizedString("Confirm")));
    }
}
