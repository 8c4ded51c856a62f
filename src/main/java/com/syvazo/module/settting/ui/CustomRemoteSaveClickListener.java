/*
 * Forwards taps on the custom remote list's save view to CustomRemoteListFragment.toSave. As a
 * DebouncingOnClickListener, it drops repeat taps until the first is handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomRemoteSaveClickListener extends DebouncingOnClickListener {
    final CustomRemoteListFragment_ViewBinding binding;
    private final CustomRemoteListFragment fragment;

    CustomRemoteSaveClickListener(CustomRemoteListFragment_ViewBinding binding, CustomRemoteListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toSave();
    }
}
