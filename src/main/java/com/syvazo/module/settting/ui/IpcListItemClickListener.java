/*
 * Handles a tap on an IPC list row. If a permission is missing, it asks for permissions. Otherwise
 * it takes the row's IPCData from ipcGroups, looked up by section and then position. The row then
 * leads to the wrong-password dialog, an offline toast, or one of two opening paths chosen by the
 * ipc type.
 */
package com.syvazo.module.settting.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.syvazo.nova.R;
import com.syvazo.ui.SectionedItemClickListener;
import com.syvazo.util.AppUtils;

class IpcListItemClickListener extends SectionedItemClickListener {
  final IPCListFragment fragment;

  IpcListItemClickListener(IPCListFragment fragment) {
    this.fragment = fragment;
  }

  @SuppressWarnings("StatementWithEmptyBody") @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int section, int position,
      long id) {
    // Audio recording and external write are checked only on Marshmallow and later, but the
    // external read check runs on every version. Any one missing permission leads to
    // requestCameraPermission.
    if ((AppUtils.isMarshmallow()
        && ContextCompat.checkSelfPermission(fragment.getDelegateActivity(),
        Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED)
        ||
        (AppUtils.isMarshmallow() && ContextCompat.checkSelfPermission(fragment.getActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED)
        || (ContextCompat.checkSelfPermission(fragment.getActivity(),
        Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED)) {
      fragment.requestCameraPermission();
    } else {
      // Statue 3 is tested before readiness, so a row with that value shows the password dialog
      // whether or not it is ready.
      if (fragment.ipcGroups.get(section).get(position).getStatue() == 3) {
        fragment.toShowWrongPasswordDialog(fragment.ipcGroups.get(section).get(position));
      } else {
        if (!fragment.isIpcReady(section, position)) {
          fragment.showToast(
              fragment.getDelegateActivity().getResources().getString(R.string.ipc_offline_toast));
        } else {
          // IpcListLoadCallback gives oldipcdata entries type 0 and ipcdata entries type 1. Only
          // type 0 goes to openIpcFragment.
          if (fragment.ipcGroups.get(section).get(position).getIpcType() == 0) {
            fragment.openIpcFragment(fragment.ipcGroups.get(section).get(position));
          } else {
            fragment.toNewIpc(fragment.ipcGroups.get(section).get(position));
          }
        }
      }
    }
  }

  @Override
  public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {

  }
}
