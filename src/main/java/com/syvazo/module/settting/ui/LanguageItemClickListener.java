/*
 * Applies a language chosen from the list. It records whether auto-detection was picked, saves the
 * chosen row label as the current-language preference, shows the loading overlay and asks
 * LanguageManager to reload its language map.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    LanguageItemClickListener(LanguageFragment languageFragment) {
        this.languageFragment = languageFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes languageNames directly, so the list rows must appear in the same order
        // as that array.
        String clickstring = this.languageFragment.languageNames[position];
        String autoDetectLabel = StringResUtils.getLocalizedString("Auto detect");
        // The row text is compared with the localized auto-detect label, so the match works in
        // whichever language the list is displayed.
        if (clickstring.equals(autoDetectLabel)) {
            LanguageManager.useDefaultLang = true;
        } else {
            LanguageManager.useDefaultLang = false;
        }

        PreferenceUtils.Put(LanguageManager.currentLangKeyName, clickstring);
        this.languageFragment.showTimeOutLoadinFramgmentWithErrorAlert();
        LanguageManager.Share(this.languageFragment.getMainActivity(), "LANGUAGE_APP_KEY_PLACEHOLDER").reloadLanguageMap();
    }

    final LanguageFragment languageFragment;
}
