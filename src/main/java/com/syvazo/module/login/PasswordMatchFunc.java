/*
 * Decides, as an RxJava Func2, whether two text values form a matching pair: both must be
 * non-empty and equal as strings.
 */
package com.syvazo.module.login;

import android.text.TextUtils;

import rx.functions.Func2;

class PasswordMatchFunc implements Func2<CharSequence, CharSequence, Boolean> {
    final ForgetPassConfirmFragment fragment;


    PasswordMatchFunc(final ForgetPassConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
        // "abc" and "abc" give true; "" and "" give false, since empty input never matches; "abc"
        // and "abC" give false, because equals is case-sensitive.
        if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(charSequence2.toString()) && charSequence.toString().equals(charSequence2.toString())) {
            return true;
        } else {
            return false;
        }
    }
}
