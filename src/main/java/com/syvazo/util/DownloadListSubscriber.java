/*
 * Handles the end of the network load that LanguageManager.downloadList subscribes. On completion
 * it refreshes the localized widget strings kept in preferences, then either closes the loading
 * view and opens the language settings screen, or only posts the finish event, depending on the
 * flag captured when the load started.
 */
package com.syvazo.util;

import android.content.Context;

import com.syvazo.SyvaZoApplication;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.LanguageFragment;
import com.syvazo.nova.R;

import rx.Subscriber;

/**
 * The value stored is the reloadFlag passed to downloadList, not its showLoading argument.
 */
class DownloadListSubscriber extends Subscriber<Boolean> {
    final LanguageManager languageManager;
    private final boolean reloadFlag;

    DownloadListSubscriber(LanguageManager languageManager, boolean reloadFlag) {
        this.languageManager = languageManager;
        this.reloadFlag = reloadFlag;
    }

    public void onCompleted() {
        Context context = SyvaZoApplication.getAppContext();
        // Each label is passed through StringResUtils.getLocalizedString now that the language
        // maps were just refreshed, and is stored under a fixed preference key for later readers.
        PreferenceUtils.Put("widget_string_fail", StringResUtils.getLocalizedString(context.getResources().getString(R.string.failed_try_again)));
        PreferenceUtils.Put("widget_string_offline_device", StringResUtils.getLocalizedString(context.getResources().getString(R.string.offline_hint)));
        PreferenceUtils.Put("widget_string_arm", StringResUtils.getLocalizedString(context.getResources().getString(R.string.toolbar_arm_text)));
        PreferenceUtils.Put("widget_string_homearm", StringResUtils.getLocalizedString(context.getResources().getString(R.string.toolbar_homearm_text)));
        PreferenceUtils.Put("widget_string_disarm", StringResUtils.getLocalizedString(context.getResources().getString(R.string.toolbar_disarm_text)));
        PreferenceUtils.Put("widget_string_sos", StringResUtils.getLocalizedString(context.getResources().getString(R.string.main_section_sos)));

        // hideLoading also clears isLoading, which lets the next downloadList call proceed; the
        // cast requires the manager's activity to be a MainActivity.
        if (reloadFlag) {
            this.languageManager.hideLoading();

            ((MainActivity) this.languageManager.activity).addCommonFragment(LanguageFragment.newInstance());
        } else {
            LanguageManager.postFinishEvent();
        }

    }

    public void onError(Throwable e) {
        // With the flag false, an error changes nothing here: no loading state is cleared and no
        // event is posted.
        if (reloadFlag) {
            this.languageManager.hideLoading();
            LanguageManager.postFinishEvent();
        }
    }

    public void onNext(Boolean x) {

    }
}
