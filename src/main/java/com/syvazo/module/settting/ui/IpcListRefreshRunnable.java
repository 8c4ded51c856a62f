/*
 * A deferred gallery refresh. When run, it tells the gallery adapter that the item at the position
 * captured at construction has changed.
 */
package com.syvazo.module.settting.ui;

class IpcListRefreshRunnable implements Runnable {
  private final int current;
  final IpcListSelectionListener outer;

  IpcListRefreshRunnable(IpcListSelectionListener outer, int current) {
    this.outer = outer;
    this.current = current;
  }

  @Override
  public void run() {
    outer.fragment.galleryAdapter.notifyItemChanged(current);
  }
}
