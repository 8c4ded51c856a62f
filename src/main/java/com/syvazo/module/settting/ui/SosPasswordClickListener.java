/*
 * Click handler from SosSettingFragment's generated view binding that calls toSetPassword;
 * ButterKnife's base class drops repeat taps that come before its reset runs.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SosPasswordClickListener extends DebouncingOnClickListener {
    final SosSettingFragment_ViewBinding binding;
    private final SosSettingFragment fragment;

    SosPasswordClickListener(SosSettingFragment_ViewBinding binding1, SosSettingFragment fragment) {
        this.binding = binding1;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSetPassword();
    }
}
