package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idleUntil;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.google.gson.Gson;
import com.syvazo.TestApp;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

/** Job 33: choosing another language reloads the text from the language map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LanguageFragmentTest {

    private Screens screens;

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
        LanguageManager.languageList = null;
        LanguageManager.langsResponse = null;
        LanguageManager.systemLangMap = null;
        LanguageManager.defaultLangMap = null;
        LanguageManager.useDefaultLang = false;
        LanguageManager.currentLangKey = null;
    }

    @Test
    public void choosingALanguageReloadsTheText() throws Exception {
        LanguageFragment f = screens.push(LanguageFragment.newInstance());
        ListView list = (ListView) f.getView().findViewById(R.id.choose_phone_zone_listview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        int row = Arrays.asList(f.languageNames).indexOf("Deutsch");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idleUntil(() -> "Bestaetigen".equals(StringResUtils.getLocalizedString("Confirm")));

        assertEquals("Deutsch", PreferenceUtils.Str(LanguageManager.currentLangKeyName));
    }
}
