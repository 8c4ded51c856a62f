/*
 * Stores the text entered in the dialog under the preference key "apikey"; the parameter named
 * host holds that text, and the dialog is left alone.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.util.PreferenceUtils;

class SelfTestApiKeyListener implements EditTextDialogCallback {
    final SelfTestFragment fragment;

    SelfTestApiKeyListener(SelfTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick(EditTextDialog dialog, String host) {
        PreferenceUtils.Put("apikey", host);
    }
}
