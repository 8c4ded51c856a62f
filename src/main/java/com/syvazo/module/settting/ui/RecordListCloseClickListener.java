/*
 * Close button for the record list fragment. Butter Knife's DebouncingOnClickListener filters
 * repeated clicks, and each accepted click calls the fragment's toClose.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordListCloseClickListener extends DebouncingOnClickListener {
    final XiaoHeiRecordListFragment_ViewBinding binding;
    private final XiaoHeiRecordListFragment fragment;

    RecordListCloseClickListener(XiaoHeiRecordListFragment_ViewBinding binding, XiaoHeiRecordListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}
