/*
 * Forwards a tap on a plug list row to the fragment's rename step, passing the tapped row
 * position.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

class HeartBitPlugItemClickListener implements AdapterView.OnItemClickListener {
    final HeartBitPlugsListFragment_ViewBinding binding;
    private final HeartBitPlugsListFragment fragment;

    HeartBitPlugItemClickListener(HeartBitPlugsListFragment_ViewBinding heartBitPlugsListFragment_ViewBinding, HeartBitPlugsListFragment heartBitPlugsListFragment) {
        this.binding = heartBitPlugsListFragment_ViewBinding;
        this.fragment = heartBitPlugsListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the adapter position is used; the row id and the clicked view are ignored.
        this.fragment.toChangePlugName(i);
    }
}
