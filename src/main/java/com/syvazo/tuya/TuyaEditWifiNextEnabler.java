/*
 * Applies the input-validity flag to the edit screen's next button. It sets full opacity when the
 * flag is true and 0.3 when it is false, then sets the enabled state through RxView, so a false
 * flag both dims and disables the button.
 */
package com.syvazo.tuya;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

class TuyaEditWifiNextEnabler implements Action1<Boolean> {
    final TuyaEditWifiFragment fragment;

    TuyaEditWifiNextEnabler(TuyaEditWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean aBoolean) {
        if (aBoolean) {
            fragment.editTuyaNext.setAlpha(1f);
        } else {
            fragment.editTuyaNext.setAlpha(0.3f);
        }
        Action1<? super Boolean> enabled = RxView.enabled(fragment.editTuyaNext);
        enabled.call(aBoolean);
    }
}
