/*
 * Handles OK on the delete-plugin confirmation: it shows loading, stores a new message id and the
 * row index on the fragment, then enqueues the delete command whose result goes to DeleteCallback.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.model.PlugsData;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

/**
 * Sends the delete command for a plugin in {@link OtherPluginListFragment}.
 */
class DeletePluginConfirmListener implements CommonDialogOkListener{
final OtherPluginListFragment fragment;
  private final int index;

 DeletePluginConfirmListener(OtherPluginListFragment fragment, int index) {
   this.fragment = fragment;
   this.index = index;
  }

  @Override
    public void onOkClick() {
        fragment.showLoadingFragment(0,"");
    // Both values stay on the fragment after this method returns; index must be a valid position
    // in fragment.plugs for the plugId lookup below.
    fragment.messageId = MessageUtils.getMessageId();
    fragment.messageIndex = index;
        ApiClient.getApi().getDeleteOtherPlugsCmdCall(UserManager.getInstance().getUser().getResult().getUid(),fragment.messageId,UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), fragment.plugs.get(index).getPlugId()).enqueue(new DeleteCallback(this));
                }
}
