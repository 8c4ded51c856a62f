/*
 * OK on this dialog asks ChangeUidFragment to show its unbind hint dialog, and nothing more.
 */
package com.syvazo.module.settting.ui;

class ChangeUidSecondOkListener implements CommonDialogOkListener {
    final ChangeUidFragment fragment;

    ChangeUidSecondOkListener(ChangeUidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.showUnbindHintDialog();
    }
}
