/*
 * When the user confirms the delete dialog, this opens a loading alert and sends a delete-plug
 * command for the fragment's plug id. The uid, the device token and a new message id go with the
 * command, and ModifyPlugsDeleteCallback receives the result.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

class ModifyPlugsDeleteConfirm implements CommonDialogOkListener {
    final ModifyPlugsFragment fragment;

    ModifyPlugsDeleteConfirm(ModifyPlugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        // Opening the alert before enqueue makes sure it is already up when either callback closes
        // it.
        fragment.showTimeOutLoadinFramgmentWithErrorAlert();
        fragment.messageId = MessageUtils.getMessageId();
        (ApiClient.getApi().getDeletePlugsCmdCall(UserManager.getInstance().getUser().getResult().getUid(), fragment.messageId,
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                fragment.id)).enqueue(new ModifyPlugsDeleteCallback(this));
    }
}
