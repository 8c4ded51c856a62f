/*
 * Cancel listener for the access-point step that runs no action; the fragment reference is held
 * but not used.
 */
package com.syvazo.module.settting.ui;

class NoOpClickListener implements CommonDialogCancelListener {
    final ApStepIpcFragment fragment;

    NoOpClickListener(ApStepIpcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {

    }
}
