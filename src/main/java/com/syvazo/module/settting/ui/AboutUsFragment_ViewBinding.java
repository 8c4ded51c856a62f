/*
 * Connects AboutUsFragment to its inflated layout. The constructor writes the title and the
 * WebView into the fragment's fields and wires the back button to close(), and unbind undoes both.
 * The constructor must run before the fragment touches those fields, and unbind may run only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    /**
     * Kept because the back button has no field on the fragment, yet unbind still needs it to
     * remove the listener.
     */
    private View viewCommonBarBack;

    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
        this.target = target;

        View view;
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.aboutUsWebview = Utils.findRequiredViewAsType(source, R.id.setting_webview, "field 'aboutUsWebview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
        viewCommonBarBack = view;
        view.setOnClickListener(new AboutUsCloseClick(this, target));
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarTitle = null;
        target.aboutUsWebview = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
    }
}
