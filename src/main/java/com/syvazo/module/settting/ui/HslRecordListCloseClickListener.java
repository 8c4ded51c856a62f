/*
 * Debounced click handler that passes a tap to RecordListFragment.toClose();
 * DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
 * handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HslRecordListCloseClickListener extends DebouncingOnClickListener
{
    final RecordListFragment_ViewBinding binding;
    private final RecordListFragment fragment;

    HslRecordListCloseClickListener(RecordListFragment_ViewBinding binding, RecordListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}
