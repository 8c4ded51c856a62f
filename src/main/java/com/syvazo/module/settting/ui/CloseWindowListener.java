/*
 * OK callback for a common dialog that calls closeWindow, then removeSelf on the fragment, and
 * cancels its webSocketCall only when one is set.
 */
package com.syvazo.module.settting.ui;

class CloseWindowListener implements CommonDialogOkListener {
    final TiggleDeviceFragment fragment;

    CloseWindowListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.closeWindow();
        fragment.removeSelf();
        if (fragment.webSocketCall != null) {
            fragment.webSocketCall.cancel();
        }
    }
}
