/*
 * On click, marks that a record was played, stops the live stream for this user id, notifies the
 * callback if set, and opens RecordListFragment for the same user id.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import hsl.p2pipcam.nativecaller.NativeCaller;

class RecordListClickListener implements View.OnClickListener {
    final IPCSettingFragment fragment;

    RecordListClickListener(IPCSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before the stream stops and the list opens, so anything reading
        // recordPlayed afterwards sees true.
        this.fragment.recordPlayed = true;
        NativeCaller.StopStream(this.fragment.mUserid);
        if (this.fragment.callback != null) {
            this.fragment.callback.onPlayRecord();
        }
        this.fragment.getDelegateActivity().addCommonFragment(RecordListFragment.newInstance(this.fragment.mUserid));
    }
}
