/*
 * WebView client that closes the fragment's loading overlay when a page finishes loading. URL
 * loading is left to WebViewClient's default handling.
 */
package com.syvazo.module.settting.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivateWebViewClient extends WebViewClient {
  final PrivateFragment fragment;

  PrivateWebViewClient(PrivateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    this.fragment.closeLoadingFragment();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return super.shouldOverrideUrlLoading(view, url);
  }
}
