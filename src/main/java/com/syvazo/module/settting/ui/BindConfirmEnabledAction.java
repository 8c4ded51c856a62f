/*
 * Applies a boolean to the bind confirm button: true gives full opacity and enables it, false dims
 * it to 30% opacity and disables it.
 */
package com.syvazo.module.settting.ui;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

class BindConfirmEnabledAction implements Action1<Boolean> {

    final BindAccountFragment fragment;

    BindConfirmEnabledAction(BindAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean aBoolean) {
        if(aBoolean){
            this.fragment.bindAccountConfirm.setAlpha(1.0f);
        }else {
            this.fragment.bindAccountConfirm.setAlpha(0.3f);
        }
        // RxView.enabled returns an action that calls setEnabled on the button with the value
        // passed in.
        Action1 setEnableAction = RxView.enabled(this.fragment.bindAccountConfirm);
        setEnableAction.call(aBoolean);
    }
}
