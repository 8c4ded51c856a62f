/*
 * Forwards TiggleDialog button presses to the fragment, OK to tuyaOkClick and cancel to
 * tuyaCancelClick, without using the dialog argument.
 */
package com.syvazo.module.settting.ui;

class TiggleDeviceDialogCallback implements TiggleDialogCallback {
    final TiggleDeviceFragment fragment;

    TiggleDeviceDialogCallback(TiggleDeviceFragment fragment) {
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
