/*
 * Connects HelpFragment's title and WebView fields and its back-button handler to views in the
 * inflated layout. unbind clears the fields and the click listener, and it can run only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    private View viewCommonBarBack;

    /**
     * Each lookup throws, naming the field or method, if the id is missing from the layout.
     */
    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        this.target = target;

        View view;
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.setting_webview, "field 'mWebview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
        viewCommonBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // A second unbind throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarTitle = null;
        target.mWebview = null;

        // The WebView has no listener attached here, so only the back view's click listener is
        // removed.
        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
    }
}
