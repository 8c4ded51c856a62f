/*
 * Runs once the user confirms a member deletion: shows a timed loading view, then enqueues the
 * delete request for the current device and the contact's uid.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.user.UserManager;

class DeleteConfirmListener implements CommonDialogOkListener {
    final DeletePermissionClickListener clickListener;

    DeleteConfirmListener(DeletePermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onOkClick() {
        clickListener.fragment.showTimeOutLoadinFramgment();
        // The callback gets this listener, so it can reach the fragment through clickListener.
        ApiClient.getApi()
                .getDeleteMemberCall(UserManager.getInstance().getCurrentDeviceId(), clickListener.fragment.originalContact.getUid()).enqueue(new DeleteMemberCallback(this));
    }
}
