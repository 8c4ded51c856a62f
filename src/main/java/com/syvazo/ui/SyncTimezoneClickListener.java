/*
 * Debounced click handler that keeps an IPCXiaoheiSettingFragment and its view binding, and calls
 * the fragment's syncTimezone on each handled click. DebouncingOnClickListener drops rapid repeat
 * taps before doClick runs.
 */
package com.syvazo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SyncTimezoneClickListener extends DebouncingOnClickListener {
    final IPCXiaoheiSettingFragment_ViewBinding binding;
    private final IPCXiaoheiSettingFragment fragment;

    SyncTimezoneClickListener(IPCXiaoheiSettingFragment_ViewBinding binding, IPCXiaoheiSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.syncTimezone();
    }
}
