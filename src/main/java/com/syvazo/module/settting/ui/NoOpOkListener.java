/*
 * OK listener for the access-point step that runs no action; the fragment reference is held but
 * not used.
 */
package com.syvazo.module.settting.ui;

class NoOpOkListener implements CommonDialogOkListener {
    final ApStepIpcFragment fragment;

    NoOpOkListener(ApStepIpcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {

    }
}
