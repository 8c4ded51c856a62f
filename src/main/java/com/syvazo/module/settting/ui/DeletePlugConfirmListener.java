/*
 * Runs when the user confirms deleting a plug. It shows the loading overlay, stores a fresh
 * message id on the fragment, and enqueues the delete request, whose reply DeletePlugCallback
 * handles.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

class DeletePlugConfirmListener implements CommonDialogOkListener {
    final ModifyASKPlugsFragment fragment;

    DeletePlugConfirmListener(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }

    @Override
    public void onOkClick() {
        fragment.showTimeOutLoadinFramgmentWithErrorAlert();
        fragment.messageId = MessageUtils.getMessageId();
        // The request carries the plug id, that new message id and the logged-in user's device
        // token.
        ApiClient.getApi().getDeleteIpcCall(fragment.plugParams.getId(), fragment.messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new DeletePlugCallback(this));
    }
}
