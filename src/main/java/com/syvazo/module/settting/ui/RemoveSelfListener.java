/*
 * OK callback for a common dialog that calls closeWindow, then removeSelf, and finally cancels the
 * fragment's webSocketCall when one is set.
 */
package com.syvazo.module.settting.ui;

class RemoveSelfListener implements CommonDialogOkListener {
    final TiggleDeviceFragment fragment;

    RemoveSelfListener(TiggleDeviceFragment fragment) {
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
