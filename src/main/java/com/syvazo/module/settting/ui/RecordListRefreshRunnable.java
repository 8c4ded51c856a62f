/*
 * Refresh step for the record list: it redraws the adapter, closes the loading view with its error
 * alert, then attaches a new item click handler.
 */
package com.syvazo.module.settting.ui;

class RecordListRefreshRunnable implements Runnable {
    final XiaoHeiRecordListFragment fragment;

    RecordListRefreshRunnable(XiaoHeiRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        // The handler reads the fragment through this runnable.
        this.fragment.recordListView.setOnItemClickListener(new RecordItemClickListener(this));
    }
}
