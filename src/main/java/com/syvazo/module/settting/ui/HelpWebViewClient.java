/*
 * Hooks the help page's WebView so the fragment's loading indicator closes when a page finishes
 * loading.
 */
package com.syvazo.module.settting.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {
    final HelpFragment fragment;

    HelpWebViewClient(HelpFragment helpFragment) {
        this.fragment = helpFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Defers to the default WebViewClient behaviour for URL loading.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished page, including redirects.
        this.fragment.closeLoadingFragment();
    }
}
