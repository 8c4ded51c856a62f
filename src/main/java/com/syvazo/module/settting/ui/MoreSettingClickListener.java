/*
 * Relays a tap to the plug fragment's toMoreSetting. The ButterKnife debouncing base class drops
 * rapid repeat taps, so a single burst opens the more-settings flow once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreSettingClickListener extends DebouncingOnClickListener {
    final ModifyASKPlugsFragment_ViewBinding binding;
    private final ModifyASKPlugsFragment fragment;

    MoreSettingClickListener(ModifyASKPlugsFragment_ViewBinding binding, ModifyASKPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.toMoreSetting();
    }

}
