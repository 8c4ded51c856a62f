/*
 * Debounced click handler for the phone zone chooser's close button; repeat clicks in quick
 * succession are dropped, and each accepted click calls the fragment's close.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneZoneCloseClickListener extends DebouncingOnClickListener {
    final ChoosePhoneZoneFragment_ViewBinding binding;
    private final ChoosePhoneZoneFragment fragment;

    PhoneZoneCloseClickListener(ChoosePhoneZoneFragment_ViewBinding binding, ChoosePhoneZoneFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}
