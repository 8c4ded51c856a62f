/*
 * Sets whether the doorbell list may start a pull-up load, checking again on every scroll
 * callback.
 */
package com.syvazo.module.settting.ui;

import android.widget.AbsListView;

class DoorBellListScrollListener implements AbsListView.OnScrollListener {
  final DoorBellCapListFragment fragment;

  DoorBellListScrollListener(DoorBellCapListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  // pull-up is only allowed once the last item is fully visible
  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // A value of -1 means no rows are laid out yet, and in that case the flag keeps its last
    // value.
    if (fragment.doorbellListview.getLastVisiblePosition() != -1) {
      // Example: with 20 rows, last visible position 19 and a list height of 800 px, a last child
      // bottom of 800 allows pull-up but 830 does not.
      if (fragment.doorbellListview.getLastVisiblePosition() == fragment.doorbellListview.getAdapter()
          .getCount() - 1
          && fragment.doorbellListview.getChildAt(fragment.doorbellListview.getChildCount() - 1)
          .getBottom() <= fragment.doorbellListview.getHeight()) {
        fragment.doorbellListview.setIsCanPullUp(true);
      } else {
        fragment.doorbellListview.setIsCanPullUp(false);
      }
    }
  }
}
