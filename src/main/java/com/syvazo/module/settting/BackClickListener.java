/*
 * Closes the playback screen on a back-button click by posting a CloseActivityEvent to the default
 * EventBus and then finishing the activity, whose onStop posts that event a second time.
 */
package com.syvazo.module.settting;

import android.view.View;

import com.syvazo.model.CloseActivityEvent;

import org.greenrobot.eventbus.EventBus;

class BackClickListener implements View.OnClickListener {
    final XiaoHeiRecordPlayActivity activity;

    BackClickListener(XiaoHeiRecordPlayActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CloseActivityEvent());
        activity.finish();
    }
}
