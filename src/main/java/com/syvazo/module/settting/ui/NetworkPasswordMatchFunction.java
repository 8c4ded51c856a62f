/*
 * RxJava combiner for two password fields. It yields true only when both fields are non-empty and
 * hold the same text; for example "abc" and "abc" give true, while "" and "" give false.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import rx.functions.Func2;

class NetworkPasswordMatchFunction implements Func2<CharSequence, CharSequence, Boolean> {
    final ModifyPlugsNetWorkFragment fragment;

    NetworkPasswordMatchFunction(ModifyPlugsNetWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
        if (TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(charSequence2.toString())) {
            return false;
        }
        return charSequence.toString().equals(charSequence2.toString());
    }
}
