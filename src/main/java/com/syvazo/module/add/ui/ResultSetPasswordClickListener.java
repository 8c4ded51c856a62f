/*
 * Click handler for the set-password control of the connect result screen. Through Butter Knife's
 * DebouncingOnClickListener, rapid repeat clicks are dropped, and each accepted click calls
 * toSetPassword on the fragment.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultSetPasswordClickListener extends DebouncingOnClickListener {
    final APStepWifiConnectResultFragment_ViewBinding binding;
    private final APStepWifiConnectResultFragment fragment;

    ResultSetPasswordClickListener(APStepWifiConnectResultFragment_ViewBinding binding, APStepWifiConnectResultFragment fragment){

        this.binding = binding;
        this.fragment = fragment;

    }

    @Override
    public void doClick(View v) {
        fragment.toSetPassword();
    }
}
