/*
 * Negative-button handler of the language alert: it reruns the network download with the loading
 * view shown and the reload flag of the last attempt.
 */
package com.syvazo.util;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final LanguageManager languageManager;

    RetryClickListener(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.languageManager.downloadList(true, LanguageManager.lastReloadFlag);
    }
}
