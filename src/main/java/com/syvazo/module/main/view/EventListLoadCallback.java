/*
 * Handles the response to a load-more request for the event list. While the fragment is attached,
 * a missing or empty body sets a "No more data" footer. A non-empty page has each command name and
 * user passed through translateCmdName, is appended to both the fragment's list and the stored
 * multi-data entry, and is saved. The adapter then refreshes and the layout finishes with code 0.
 * A detached fragment, or a failed call while attached, finishes the layout with code 1 and
 * delayed hiding on.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.EventListData;
import com.syvazo.ui.PullToRefreshLayout;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EventListLoadCallback implements Callback<EventListData> {
    final EventListLoadMoreListener parent;
    private final PullToRefreshLayout layout;


    EventListLoadCallback(EventListLoadMoreListener parent, PullToRefreshLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public void onResponse(Call<EventListData> call, Response<EventListData> response) {
        if (this.parent.fragment.isAdded()) {
            EventListData eventListData = response.body();
            // Logs whether the body was null and how many results it carried, for example "false :
            // 20" for a full page.
            this.parent.fragment.logInfo((eventListData == null) + " : " + (eventListData == null ? 0 : eventListData.getResult().size()));
            if (eventListData == null || eventListData.getResult().size() <= 0) {
                // Delayed hiding is turned on only when no rows came back; a page with rows turns
                // it off below.
                this.layout.setDelayHide(true);
                this.parent.fragment.listFooterView.setText(StringResUtils.getLocalizedString("No more data"));
            } else {
                for (int i = 0; i < eventListData.getResult().size(); i++) {
                    // cmdname is set to its own value, while cmdType and user both come from
                    // translateCmdName.
                    eventListData.getResult().get(i).setCmdname(eventListData.getResult().get(i).getCmdname());
                    eventListData.getResult().get(i).setCmdType(this.parent.fragment.translateCmdName(eventListData.getResult().get(i).getCmdname()));
                    eventListData.getResult().get(i).setUser(this.parent.fragment.translateCmdName(eventListData.getResult().get(i).getUser()));
                }
                this.parent.fragment.eventList.addAll(eventListData.getResult());
                // The page is appended in the same order to both lists, which keeps indexes
                // aligned for the acknowledgement handlers.
                UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().addAll(eventListData.getResult());
                UserManager.getInstance().saveMultiData();
                this.layout.setDelayHide(false);
            }
            this.parent.fragment.listAdapter.notifyDataSetChanged();
            this.layout.loadmoreFinish(0);
            return;
        }
        // If the fragment is detached, the list and adapter are left alone and only the layout
        // learns that the load ended with code 1.
        this.layout.setDelayHide(true);
        this.layout.loadmoreFinish(1);
    }

    @Override
    public void onFailure(Call<EventListData> call, Throwable t) {
        if (this.parent.fragment.isAdded()) {
            this.layout.setDelayHide(true);
            this.layout.loadmoreFinish(1);
        }
    }
}
