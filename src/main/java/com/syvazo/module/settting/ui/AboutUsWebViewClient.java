package com.syvazo.module.settting.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Closes the about page's loading view when a page finishes; links load inside the same WebView.
 */
class AboutUsWebViewClient extends WebViewClient {
    final AboutUsFragment fragment;

    AboutUsWebViewClient(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.fragment.closeLoadingFragment();
    }
}
