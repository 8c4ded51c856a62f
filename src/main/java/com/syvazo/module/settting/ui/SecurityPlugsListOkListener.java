/*
 * Runs when a plug deletion is confirmed. It shows loading and records a fresh message id and the
 * row index on the fragment. It then deletes through deleteAskPlug when the plug carries ask data,
 * and through deletePlug otherwise.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.util.MessageUtils;

class SecurityPlugsListOkListener implements CommonDialogOkListener {
    final SecurityPlugsListFragment fragment;
    private final int index;

    SecurityPlugsListOkListener(SecurityPlugsListFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onOkClick() {
        fragment.showLoadingFragment(0, "");
        fragment.messageId = MessageUtils.getMessageId();
        fragment.messageIndex = index;
        if (fragment.plugsList.get(index).getAskData() == null) {
            fragment.deletePlug(index);
        } else {
            fragment.deleteAskPlug(index);
        }
    }
}
