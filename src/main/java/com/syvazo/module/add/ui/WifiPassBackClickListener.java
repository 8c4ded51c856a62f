/*
 * Turns a debounced tap on the Wi-Fi password step's back control into a call to the fragment's
 * toBack(), so a rapid double tap does not navigate back twice.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WifiPassBackClickListener extends DebouncingOnClickListener{
    final APStepThreeWifiPassFragment_ViewBinding binding;
    private final APStepThreeWifiPassFragment fragment;

    WifiPassBackClickListener(APStepThreeWifiPassFragment_ViewBinding binding, APStepThreeWifiPassFragment fragment){

        this.binding = binding;
        this.fragment = fragment;

    }

    @Override
    public void doClick(View v) {
        // Navigation is delegated entirely to the fragment.
        fragment.toBack();
    }
}
