/*
 * Posted by downloadList onto the UI thread so the timeout loading view is shown from there.
 */
package com.syvazo.util;

class TimeoutLoadingRunnable implements Runnable {
    final LanguageManager languageManager;

    TimeoutLoadingRunnable(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public void run() {
        this.languageManager.showTimeoutLoading();
    }
}
