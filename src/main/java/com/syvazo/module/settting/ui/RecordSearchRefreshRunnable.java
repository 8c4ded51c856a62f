/*
 * Redraws the record search list. It reaches the activity through the select listener and the
 * dialog click listener that created it.
 */
package com.syvazo.module.settting.ui;

class RecordSearchRefreshRunnable implements Runnable
{
    final RecordSearchTimeSelectListener holder;

    RecordSearchRefreshRunnable(RecordSearchTimeSelectListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.holder.activity.adapter.notifyDataSetChanged();
    }
}
