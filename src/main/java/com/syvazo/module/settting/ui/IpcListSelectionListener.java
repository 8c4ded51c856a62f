/*
 * Reacts to a gallery selection change by resetting the playing item and refreshing the page dots.
 * The dots are refreshed even when the adapter is null.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.SelectionChangeListener;

class IpcListSelectionListener implements SelectionChangeListener {
  final IPCListCombinationFragment fragment;

  IpcListSelectionListener(IPCListCombinationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelectionChange(int position) {
    if (fragment.galleryAdapter != null) {
      // The position is read before the reset so that the posted refresh targets the previously
      // playing item.
      int current = fragment.galleryAdapter.getCurrentPlayPosition();
      fragment.galleryAdapter.toResetCurrentStatus();
      fragment.ipcListGallery.post(new IpcListRefreshRunnable(this, current));
    }
    fragment.refreshDotsSelection();
  }
}
