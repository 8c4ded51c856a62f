package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Switches the camera screen to its detail view when the detail link control gets a debounced tap.
 */
class IpcSettingDetailLinkClickListener extends DebouncingOnClickListener {
    final IPCDetailSettingFragment_ViewBinding binding;
    private final IPCDetailSettingFragment fragment;

    IpcSettingDetailLinkClickListener(IPCDetailSettingFragment_ViewBinding iPCDetailSettingFragment_ViewBinding, IPCDetailSettingFragment iPCDetailSettingFragment) {
        this.binding = iPCDetailSettingFragment_ViewBinding;
        this.fragment = iPCDetailSettingFragment;
    }

    @Override
    public void doClick(View view) {
        // IpcSettingDetailClickListener calls the same toDetail, so both bound views do the same
        // thing.
        this.fragment.toDetail();
    }
}
