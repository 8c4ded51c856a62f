/*
 * Pull-to-refresh listener in which only load-more does work. It requests a page of 20 events for
 * the current device. The number of stored events is the offset, and the last stored event's time
 * is the cursor. The reply goes to EventListLoadCallback.
 */
package com.syvazo.module.main.view;

import com.syvazo.api.ApiClient;
import com.syvazo.ui.PullToRefreshLayout;
import com.syvazo.ui.RefreshListener;
import com.syvazo.user.UserManager;

class EventListLoadMoreListener implements RefreshListener {
    final MainMiddleFragment fragment;

    EventListLoadMoreListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Fallback cursor for when the stored list is empty or cannot be read: the current
        // milliseconds multiplied by 1000 twice.
        long time = System.currentTimeMillis() * 1000L * 1000L;
        try {
            time = UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().get(UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().size() - 1).getTime();
        } catch (Exception e) {
        }
        ApiClient.getApi().getEventListDataCall(UserManager.getInstance().getCurrentDeviceId(), 20, UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().size(), time).enqueue(new EventListLoadCallback(this, pullToRefreshLayout));
    }

}
