/*
 * Saves an edited SOS message. A non-empty message is kept in the fragment's pendingMessage, the
 * dialog closes and a loading view appears; the change request then goes out with a fresh message
 * id, and SosMessageSaveResponseCallback receives the reply.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.api.ApiClient;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

class SosMessageSaveListener implements SosMessageDialog.SosMessageDialogListener {
    final SosSettingFragment fragment;

    SosMessageSaveListener(SosSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick(SosMessageDialog dialog, String message) {
        // Empty text returns before dismiss, so the dialog stays open.
        if (TextUtils.isEmpty(message)) return;
        fragment.pendingMessage = message;
        dialog.dismiss();
        fragment.showTimeOutLoadinFramgment();

        fragment.messageId = MessageUtils.getMessageId();
        ApiClient.getApi().getChangeSosMessage(UserManager.getInstance().getUser().getResult().getUid(), fragment.messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), message).enqueue(new SosMessageSaveResponseCallback(this));
    }

    @Override
    public void onCancel(SosMessageDialog dialog) {

    }
}
