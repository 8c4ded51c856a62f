/*
 * Forwards taps on the push-setting screen's close view to ContactsPushSettingFragment.close. As a
 * DebouncingOnClickListener, it drops repeat taps that arrive before the first has been handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactsPushCloseClickListener extends DebouncingOnClickListener {
    final ContactsPushSettingFragment_ViewBinding binding;
    private final ContactsPushSettingFragment fragment;

    ContactsPushCloseClickListener(ContactsPushSettingFragment_ViewBinding binding, ContactsPushSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.close();
    }
}
