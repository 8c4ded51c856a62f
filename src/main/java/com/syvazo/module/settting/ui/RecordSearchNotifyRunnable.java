/*
 * Redraws the record search list from the adapter's current data after recordFiles has changed.
 */
package com.syvazo.module.settting.ui;

class RecordSearchNotifyRunnable implements Runnable
{
    final RecordSearchActivity activity;

    RecordSearchNotifyRunnable(RecordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
