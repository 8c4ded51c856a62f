/*
 * Positive-button handler of the language alert dialog: choosing to go on posts the finish event
 * instead of retrying the download.
 */
package com.syvazo.util;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final LanguageManager languageManager;

    FinishClickListener(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public void onClick(DialogInterface dialog, int which) {
        LanguageManager.postFinishEvent();
    }
}
