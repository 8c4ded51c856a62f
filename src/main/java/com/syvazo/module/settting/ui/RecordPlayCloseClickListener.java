/*
 * Close button for the record player. It posts a CloseActivityEvent on the default EventBus and
 * then finishes the activity.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.model.CloseActivityEvent;

import org.greenrobot.eventbus.EventBus;

class RecordPlayCloseClickListener implements View.OnClickListener
{
    final RecordPlayActivity activity;

    RecordPlayCloseClickListener(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        EventBus.getDefault().post(new CloseActivityEvent());
        activity.finish();
    }
}
