/*
 * When the animation stops, marks the first event that matches the acknowledgement's message id
 * and is not yet result 1. The change is mirrored into the saved multi-data entry, persisted, and
 * shown through the adapter, and then the toolbar status is reset.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.DeviceCmdAckEvent;
import com.syvazo.user.UserManager;
import com.syvazo.animation.OnStopListener;

class DeviceCmdAckResultHandler implements OnStopListener {
    final MainMiddleFragment fragment;
    private final DeviceCmdAckEvent event;

    DeviceCmdAckResultHandler(MainMiddleFragment fragment, DeviceCmdAckEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void onStop() {
        for (int i = 0; i < this.fragment.eventList.size(); i++) {
            // The result check means an event already at 1 is skipped, so a repeated
            // acknowledgement moves on to a later unfinished match.
            if (this.event.getMessageId().equals(this.fragment.eventList.get(i).getMessageid()) && this.fragment.eventList.get(i).getResult() != 1) {
                this.fragment.eventList.get(i).setResult(1);
                // Index i must point at the same event in the stored list as in the fragment's
                // list.
                UserManager.getInstance().getMultiDataEntry().getResult().getEventlist().get(i).setResult(1);
                UserManager.getInstance().saveMultiData();
                this.fragment.listAdapter.notifyDataSetChanged();
                break;
            }
        }
        this.fragment.resetToolbarStatus(false);
    }
}
