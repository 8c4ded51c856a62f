/*
 * Applies a boolean to the fragment's send button. True makes it fully opaque and enabled, and
 * false dims it to 30% opacity and disables it through RxView, so it looks and acts disabled.
 */
package com.syvazo.module.settting.ui;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

class NetworkSendButtonEnabler implements Action1<Boolean> {
    final ModifyPlugsNetWorkFragment fragment;

    NetworkSendButtonEnabler(ModifyPlugsNetWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean aBoolean) {
        if (aBoolean == true) {
            fragment.modifyPlugsSendWave.setAlpha(1f);
        } else {
            fragment.modifyPlugsSendWave.setAlpha(0.3f);
        }
        RxView.enabled(fragment.modifyPlugsSendWave).call(aBoolean);
    }
}
