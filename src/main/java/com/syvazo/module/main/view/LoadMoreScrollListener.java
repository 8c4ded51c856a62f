/*
 * Scroll listener that sets whether the list may be pulled up to load more. Pulling is allowed
 * only when the last adapter item is the last visible row and its bottom edge lies within the
 * list's height.
 */
package com.syvazo.module.main.view;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final MainMiddleFragment fragment;

    LoadMoreScrollListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.fragment.mainFragmentListview.getLastVisiblePosition() != -1) {
            // Example: with 10 items, last visible position 9 and a bottom of 820 px in an 800 px
            // list, the row is cut off, so pulling stays off.
            if (this.fragment.mainFragmentListview.getLastVisiblePosition() != this.fragment.mainFragmentListview.getAdapter().getCount() - 1 || this.fragment.mainFragmentListview.getChildAt(this.fragment.mainFragmentListview.getChildCount() - 1).getBottom() > this.fragment.mainFragmentListview.getHeight()) {
                this.fragment.mainFragmentListview.setIsCanPullUp(false);
            } else {
                this.fragment.mainFragmentListview.setIsCanPullUp(true);
            }
        }
    }
}
