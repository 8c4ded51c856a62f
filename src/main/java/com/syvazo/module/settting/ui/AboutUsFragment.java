/*
 * Shows the About page: the fragment inflates a layout holding a WebView, binds its views with
 * ButterKnife, and loads ServerConfig.aboutUsUrl with JavaScript enabled. The back button in the
 * title bar removes the fragment through the host activity. The binding is released again in
 * onDestroyView.
 */
package com.syvazo.module.settting.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.config.ServerConfig;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.setting_webview)
    WebView aboutUsWebview;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can clear the bound fields; it is
     * null until onCreateView runs.
     */
    private Unbinder unbinder;

    public static AboutUsFragment newInstance() {

        AboutUsFragment fragment = new AboutUsFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        View view = inflater.inflate(R.layout.setting_webview_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData must run after bind, because it dereferences commonBarTitle and aboutUsWebview,
        // which stay null until the binding fills them.
        initData();
        return view;
    }

    @Override
    public void initData() {
        showTimeOutLoadinFramgmentWithBack();
        commonBarTitle.setLocalText("About us");
        aboutUsWebview.getSettings().setJavaScriptEnabled(true);
        aboutUsWebview.getSettings().setAllowFileAccess(false);
        aboutUsWebview.setBackgroundColor(Color.TRANSPARENT);
        aboutUsWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        aboutUsWebview.setWebViewClient(new AboutUsWebViewClient(this));
        aboutUsWebview.loadUrl(ServerConfig.aboutUsUrl);
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so this relies on one onDestroyView for
        // each onCreateView.
        unbinder.unbind();
    }
}
