/*
 * Refreshes the record adapter, attaches a new item click listener to the list, and then closes
 * the loading overlay, in that order.
 */
package com.syvazo.module.settting.ui;

class RecordListLoadRunnable implements Runnable {
	final RecordListFragment fragment;

	RecordListLoadRunnable(RecordListFragment receiver) {
		this.fragment = receiver;
	}

	@Override
	public void run() {
		this.fragment.recordAdapter.notifyDataSetChanged();
		this.fragment.recordListView.setOnItemClickListener(new RecordItemClickListener2(this));
		fragment.closeLoadingFragment();
	}
}
