/*
 * Debounced click handler that the view binding attaches to the retry button; each accepted click
 * calls the fragment's toReConnect, which reconnects and then closes the screen.
 */
package com.syvazo.module.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineReconnectClickListener extends DebouncingOnClickListener {
    private final OfflineFragment fragment;
    final OfflineFragment_ViewBinding binding;

    OfflineReconnectClickListener(OfflineFragment_ViewBinding binding, OfflineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toReConnect();
    }
}
