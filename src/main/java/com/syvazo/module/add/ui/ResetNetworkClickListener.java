/*
 * Click handler for the reset-network control of the connect result screen. As a Butter Knife
 * DebouncingOnClickListener, it drops a click that follows another too quickly and passes the rest
 * to toResetNetWork on the fragment.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetNetworkClickListener extends DebouncingOnClickListener{
    final APStepWifiConnectResultFragment_ViewBinding binding;
    private final APStepWifiConnectResultFragment fragment;

    ResetNetworkClickListener(APStepWifiConnectResultFragment_ViewBinding binding, APStepWifiConnectResultFragment fragment){

        this.binding = binding;

        this.fragment = fragment;

    }

    @Override
    public void doClick(View v) {

        fragment.toResetNetWork();
    }
}
