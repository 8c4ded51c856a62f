/*
 * OK on this dialog makes ChangeUidFragment show its confirm-unbind dialog, the next step of the
 * flow.
 */
package com.syvazo.module.settting.ui;

class ChangeUidFirstOkListener implements CommonDialogOkListener {
    final ChangeUidFragment fragment;

    ChangeUidFirstOkListener(ChangeUidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.showConfirmUnbindDialog();
    }
}
