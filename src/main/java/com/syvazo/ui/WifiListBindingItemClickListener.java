/*
 * Item click listener built with a view binding and a WifiListFragment. Each item click passes
 * parent, clicked view, position and row id unchanged to the fragment's toResult, which does the
 * work.
 */
package com.syvazo.ui;

import android.view.View;
import android.widget.AdapterView;

class WifiListBindingItemClickListener implements AdapterView.OnItemClickListener {

    final WifiListFragment_ViewBinding binding;
    private final WifiListFragment wifiFragment;

    WifiListBindingItemClickListener(WifiListFragment_ViewBinding binding, WifiListFragment wifiFragment) {
        this.binding = binding;
        this.wifiFragment = wifiFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        wifiFragment.toResult(parent, view, position,id);
    }
}
