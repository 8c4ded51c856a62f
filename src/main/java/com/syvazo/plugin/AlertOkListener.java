/*
 * Invokes the JavaScript callback it holds when the user presses the dialog's OK button.
 */
package com.syvazo.plugin;

import com.syvazo.module.settting.ui.CommonDialogOkListener;
import com.facebook.react.bridge.Callback;

class AlertOkListener implements CommonDialogOkListener {
    final RNEventModule eventModule;
    private final Callback callback;

    AlertOkListener(RNEventModule rNEventModule, Callback callback) {
        this.eventModule = rNEventModule;
        this.callback = callback;
    }

    @Override
    public void onOkClick() {
        // Passes no arguments, so the JS side only learns that OK was pressed.
        this.callback.invoke(new Object[0]);
    }
}
