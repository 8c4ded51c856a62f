/*
 * Callbacks that receive the PullToRefreshLayout for refresh and load-more requests.
 */
package com.syvazo.ui;

public interface RefreshListener {
    /**
     * 刷新操作
     */
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout);

    /**
     * 加载操作
     */
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout);

}
