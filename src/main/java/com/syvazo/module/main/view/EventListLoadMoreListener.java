package com.syvazo.module.main.view;

import com.syvazo.api.ApiClient;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.ui.PullToRefreshLayout;
import com.syvazo.ui.RefreshListener;
import com.syvazo.util.UserDeviceCache;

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
        long time = System.currentTimeMillis() * 1000L * 1000L;
        try {
            time = ((MultiDataEntry.ResultBean.EventlistBean) UserDeviceCache.getInstance().getMultiDataEntry().getResult().getEventlist().get(UserDeviceCache.getInstance().getMultiDataEntry().getResult().getEventlist().size() - 1)).getTime();
        } catch (Exception e) {
        }
        ApiClient.getApi().getEventListDataCall(UserDeviceCache.getInstance().getCurrentDeviceId(), 20, UserDeviceCache.getInstance().getMultiDataEntry().getResult().getEventlist().size(), time).enqueue(new EventListLoadCallback(this, pullToRefreshLayout));
    }

}
