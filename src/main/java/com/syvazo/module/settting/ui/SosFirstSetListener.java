/*
 * Final step of first-time SOS setup. It takes the message typed in SosMessageDialog and sends it
 * with the password captured earlier, and the reply goes to SosFirstSetResponseCallback; a cancel
 * turns the switch off and clears firstOpen.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.api.ApiClient;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

class SosFirstSetListener implements SosMessageDialog.SosMessageDialogListener {
    final SosSettingFragment fragment;
    private final String password;

    SosFirstSetListener(SosSettingFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public void onOkClick(SosMessageDialog dialog, String message) {
        // An empty message returns before dismiss, so the dialog stays open for input.
        if (TextUtils.isEmpty(message)) return;
        fragment.pendingMessage = message;
        dialog.dismiss();
        // firstOpen is cleared once a message is accepted, so SosSwitchListener acts on switch
        // changes again from here on.
        fragment.firstOpen = false;
        fragment.showTimeOutLoadinFramgment();

        fragment.messageId = MessageUtils.getMessageId();
        ApiClient.getApi().getFirstChangeSos(UserManager.getInstance().getUser().getResult().getUid(), fragment.messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), message, password).enqueue(new SosFirstSetResponseCallback(this));
    }

    @Override
    public void onCancel(SosMessageDialog dialog) {
        fragment.sosSettingDescriptionSwitch.setOn(false);
        fragment.firstOpen = false;
    }
}
