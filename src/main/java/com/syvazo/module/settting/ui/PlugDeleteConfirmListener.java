/*
 * Runs when the user confirms deleting a plug. It shows the loading view and stores a new message
 * id and the plug index on the fragment. It then sends the delete command with the user id, device
 * token and that plug's id, and PlugDeleteCallback handles the reply.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

class PlugDeleteConfirmListener implements CommonDialogOkListener {
    final HeartBitPlugsListFragment fragment;
    private final int plugIndex;

    PlugDeleteConfirmListener(HeartBitPlugsListFragment heartBitPlugsListFragment, int i) {
        this.fragment = heartBitPlugsListFragment;
        this.plugIndex = i;
    }

    @Override
    public void onOkClick() {
        this.fragment.showLoadingFragment(0, "");
        // Message id and index are set on the fragment before the request, so they are in place
        // before any reply arrives.
        this.fragment.messageId = MessageUtils.getMessageId();
        this.fragment.messageIndex = this.plugIndex;
        // plugIndex must still be a valid position in plugsList; if the list shrank since the
        // swipe, get throws IndexOutOfBoundsException.
        ApiClient.getApi().getDeletePlugsCmdCall(UserManager.getInstance().getUser().getResult().getUid(), this.fragment.messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), this.fragment.plugsList.get(this.plugIndex).getPlugId()).enqueue(new PlugDeleteCallback(this));
    }
}
