/*
 * Callback handed to HiChipSDK.init; neither the success method nor the onFali method takes any
 * action.
 */
package com.syvazo.module.spash;

import com.hichip.sdk.HiChipSDK;

class IpcInitCallback implements HiChipSDK.HiChipInitCallback {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFali(int i, int i1) {

    }
}
