/*
 * Debounced click handler that the view binding attaches to the logout button; each accepted click
 * calls the fragment's toLogout, which sends the logout request.
 */
package com.syvazo.module.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineLogoutClickListener extends DebouncingOnClickListener {
    private final OfflineFragment fragment;
    final OfflineFragment_ViewBinding binding;

    OfflineLogoutClickListener(OfflineFragment_ViewBinding binding, OfflineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toLogout();
    }
}
