package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Switches the camera screen to its setting view when the setting link control gets a debounced
 * tap.
 */
class IpcSettingSettingLinkClickListener extends DebouncingOnClickListener {
    final IPCDetailSettingFragment_ViewBinding binding;
    private final IPCDetailSettingFragment fragment;

    IpcSettingSettingLinkClickListener(IPCDetailSettingFragment_ViewBinding iPCDetailSettingFragment_ViewBinding, IPCDetailSettingFragment iPCDetailSettingFragment) {
        this.binding = iPCDetailSettingFragment_ViewBinding;
        this.fragment = iPCDetailSettingFragment;
    }

    @Override
    public void doClick(View view) {
        // IpcSettingSettingClickListener calls the same toSetting, so both bound views do the same
        // thing.
        this.fragment.toSetting();
    }
}
