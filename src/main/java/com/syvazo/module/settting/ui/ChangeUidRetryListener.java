/*
 * Dialog OK handler that reopens the unbind password prompt through the owning confirm listener's
 * fragment.
 */
package com.syvazo.module.settting.ui;

class ChangeUidRetryListener implements CommonDialogOkListener {
    final ChangeUidUnbindConfirmListener owner;

    ChangeUidRetryListener(ChangeUidUnbindConfirmListener owner){this.owner=owner;}

    @Override
    public void onOkClick() {
        owner.fragment.showUnbindHintDialog();
    }
}
