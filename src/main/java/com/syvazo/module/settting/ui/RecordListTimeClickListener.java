/*
 * Debounced handler that passes each accepted click on its view to the record list fragment's
 * toSeletcTime.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordListTimeClickListener extends DebouncingOnClickListener {
    final XiaoHeiRecordListFragment_ViewBinding binding;
    private final XiaoHeiRecordListFragment fragment;

    RecordListTimeClickListener(XiaoHeiRecordListFragment_ViewBinding binding, XiaoHeiRecordListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toSeletcTime();
    }
}
