/*
 * Relays a tap on the plug editing screen to the fragment's toDeleteItem. The ButterKnife
 * debouncing base class filters rapid repeat clicks, so one burst of taps leads to a single call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteItemClickListener extends DebouncingOnClickListener {
    final ModifyASKPlugsFragment_ViewBinding binding;
    private final ModifyASKPlugsFragment fragment;

    DeleteItemClickListener(ModifyASKPlugsFragment_ViewBinding binding, ModifyASKPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.toDeleteItem();
    }

}
