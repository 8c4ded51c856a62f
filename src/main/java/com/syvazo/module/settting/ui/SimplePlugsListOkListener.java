/*
 * Runs when a deletion is confirmed in the simple plug list. It first shows the timeout loading
 * fragment with its error alert, then deletes by kind. A type argument of 11 goes to
 * deleteDoorBell. Otherwise a fresh message id and the row index are stored on the fragment; a
 * plug with ask data goes to deleteAskPlug, and any other plug is deleted by sending a delete
 * command for its plug id.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

class SimplePlugsListOkListener implements CommonDialogOkListener {
    final SimplePlugsListFragment fragment;
    private final int index;

    SimplePlugsListOkListener(SimplePlugsListFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onOkClick() {
        fragment.showTimeOutLoadinFramgmentWithErrorAlert();
        // Needs non-null fragment arguments; a missing type key reads as 0, so it takes the plug
        // branches.
        if (fragment.getArguments().getInt("type") == 11) {
            fragment.deleteDoorBell(index);
        } else {
            if (fragment.plugs.get(index).getAskData() != null) {
                fragment.messageId = MessageUtils.getMessageId();
                fragment.messageIndex = index;
                fragment.deleteAskPlug(index);
            } else {
                fragment.messageId = MessageUtils.getMessageId();
                fragment.messageIndex = index;
                // The uid and devicetoken are read from UserManager, and the reply goes to
                // PlugsFailureCallback.
                ApiClient.getApi().getDeletePlugsCmdCall(
                        UserManager.getInstance().getUser().getResult().getUid(),
                        fragment.messageId,
                        UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                        fragment.plugs.get(index).getPlugId()).enqueue(new PlugsFailureCallback(this));
            }
        }
    }
}
