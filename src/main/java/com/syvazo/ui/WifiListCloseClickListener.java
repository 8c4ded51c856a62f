/*
 * Click handler built on Butterknife's DebouncingOnClickListener; the base class filters rapid
 * repeat clicks, and each click that reaches doClick calls the fragment's close().
 */
package com.syvazo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WifiListCloseClickListener extends DebouncingOnClickListener {
    final   WifiListFragment_ViewBinding binding;
    private final WifiListFragment wifiFragment;

    WifiListCloseClickListener(WifiListFragment_ViewBinding binding, WifiListFragment wifiFragment) {
        this.binding = binding;
        this.wifiFragment = wifiFragment;
    }

    @Override
    public void doClick(View view) {
        wifiFragment.close();
    }
}
