/*
 * Runs when the user confirms deleting a doorbell capture. It shows the timeout loading dialog,
 * then enqueues a delete call for that capture's id and the current device token, handing the same
 * position on to DeleteDoorBellCapCallback.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.user.UserManager;

class DeleteDoorBellCapConfirmListener implements CommonDialogOkListener {
  final DoorBellCapListFragment fragment;
  private final int position;

  DeleteDoorBellCapConfirmListener(DoorBellCapListFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override public void onOkClick() {
    fragment.showTimeOutLoadinFramgmentWithErrorAlert();
    ApiClient.getApi()
        .getDeleteDoorBellCapCall(fragment.capList.get(position).getId(),
            UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken())
        .enqueue(new DeleteDoorBellCapCallback(this, position));
  }
}
