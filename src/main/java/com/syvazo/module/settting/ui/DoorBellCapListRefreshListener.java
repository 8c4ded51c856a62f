/*
 * Drives paging of the doorbell capture list. A pull-down refresh does nothing here, while a
 * pull-up asks the fragment for records older than the last one loaded.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.PullToRefreshLayout;
import com.syvazo.ui.RefreshListener;

class DoorBellCapListRefreshListener implements RefreshListener {

  final DoorBellCapListFragment fragment;

  DoorBellCapListRefreshListener(DoorBellCapListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
  }

  @Override
  public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    // load the records older than the last one shown
    fragment.fetchCapListBefore(
        fragment.capList.get(fragment.capList.size() - 1).getRecordtime());
  }
}
