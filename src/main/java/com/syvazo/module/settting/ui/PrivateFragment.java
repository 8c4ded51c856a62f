/*
 * Shows the page at ServerConfig.privacyUrl in a WebView under a localized title. initData, called
 * from onCreateView, shows a loading overlay, configures the WebView, installs
 * PrivateWebViewClient and starts the load. The back control removes the fragment.
 */
package com.syvazo.module.settting.ui;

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

public class PrivateFragment extends BaseFragment {

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.setting_webview)
    WebView aboutUsWebview;
    private Unbinder unbinder;

    public static PrivateFragment newInstance() {
        return new PrivateFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(
                R.layout.setting_webview_layout, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initData();

        return contentView;
    }

    @Override
    public void initData() {
        // The overlay is shown before the page load begins.
        showTimeOutLoadinFramgmentWithBack();
        commonBarTitle.setLocalText(getResources().getString(R.string.app_private));

        // 启用WebView对JavaScript的支持
        aboutUsWebview.getSettings().setJavaScriptEnabled(true);

        // 页面来自网络,不需要读取本地文件
        aboutUsWebview.getSettings().setAllowFileAccess(false);

        //设置透明
        aboutUsWebview.setBackgroundColor(0);

        // 启用插件
        aboutUsWebview.getSettings().setPluginState(WebSettings.PluginState.ON);

        // The client is set before loadUrl so it receives the callbacks for this first navigation;
        // it is built with this fragment.
        aboutUsWebview.setWebViewClient(new PrivateWebViewClient(this));
        aboutUsWebview.loadUrl(ServerConfig.privacyUrl);

    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
