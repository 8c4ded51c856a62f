/*
 * Final observer of reloadLanguageMap, running on the main thread after every language item has
 * been mapped. On completion it applies the follow-system rule, refreshes the localized widget
 * strings kept in preferences and posts the finish event.
 */
package com.syvazo.util;

import android.content.Context;

import com.syvazo.SyvaZoApplication;
import com.syvazo.nova.R;

import rx.Subscriber;

class LanguageReloadSubscriber extends Subscriber<Boolean> {
    final LanguageManager languageManager;

    LanguageReloadSubscriber(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public void onCompleted() {
        // Applied once after all items, so when following the system language currentLangMap ends
        // as the same object as systemLangMap, whatever the per-item step assigned.
        if (LanguageManager.useDefaultLang) {
            LanguageManager.currentLangMap = LanguageManager.systemLangMap;
        }
        Logger.i("language", "Thread2:" + Thread.currentThread().getName());
        Context context = SyvaZoApplication.getAppContext();
        // Recomputed here because the maps these labels are localized from have just been
        // replaced; each is stored under a fixed preference key.
        PreferenceUtils.Put("widget_string_fail", StringResUtils.getLocalizedString(context.getResources().getString(R.string.failed_try_again)));
        PreferenceUtils.Put("widget_string_offline_device", StringResUtils.getLocalizedString(context.getResources().getString(R.string.offline_hint)));
        PreferenceUtils.Put("widget_string_arm", StringResUtils.getLocalizedString(context.getResources().getString(R.string.toolbar_arm_text)));
        PreferenceUtils.Put("widget_string_homearm", StringResUtils.getLocalizedString(context.getResources().getString(R.string.toolbar_homearm_text)));
        PreferenceUtils.Put("widget_string_disarm", StringResUtils.getLocalizedString(context.getResources().getString(R.string.toolbar_disarm_text)));
        PreferenceUtils.Put("widget_string_sos", StringResUtils.getLocalizedString(context.getResources().getString(R.string.main_section_sos)));
        LanguageManager.postFinishEvent();

    }

    /**
     * Errors are swallowed, but the finish event is still posted.
     */
    public void onError(Throwable e) {
        LanguageManager.postFinishEvent();
    }

    public void onNext(Boolean x) {

    }
}
