/*
 * Does the same forwarding as TiggleDeviceDialogCallback: OK calls tuyaOkClick and cancel calls
 * tuyaCancelClick on the fragment, and the dialog passed in goes unused.
 */
package com.syvazo.module.settting.ui;

class TiggleDeviceDialogListener implements TiggleDialogCallback {
    final TiggleDeviceFragment fragment;

    TiggleDeviceDialogListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick(TiggleDialog dialog) {
        fragment.tuyaOkClick();
    }

    @Override
    public void onCancel(TiggleDialog dialog) {
        fragment.tuyaCancelClick();
    }
}
