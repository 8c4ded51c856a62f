/*
 * Relays a tap to the advanced-setting fragment's change-network action. The ButterKnife
 * debouncing base class drops rapid repeat clicks, so a quick double tap does not start the action
 * twice.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeNetworkClickListener extends DebouncingOnClickListener {
    final AdvancedSettingFragment_ViewBinding binding;
    private final AdvancedSettingFragment fragment;

    ChangeNetworkClickListener(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.toChangeNetwork();
    }

}
