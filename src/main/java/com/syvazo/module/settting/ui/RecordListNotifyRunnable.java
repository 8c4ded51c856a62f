/*
 * Tells the record adapter that its data changed so the list redraws.
 */
package com.syvazo.module.settting.ui;

class RecordListNotifyRunnable implements Runnable {
	final RecordListFragment fragment;

	RecordListNotifyRunnable(RecordListFragment receiver) {
		this.fragment = receiver;
	}

	@Override
	public void run() {
		this.fragment.recordAdapter.notifyDataSetChanged();
	}
}
