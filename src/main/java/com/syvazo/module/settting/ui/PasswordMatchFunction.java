/*
 * Combines two input texts into one flag: true only when both are non-empty and equal; e.g. "abc"
 * and "abc" give true, "abc" and "abd" give false, and two empty strings give false.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import rx.functions.Func2;

class PasswordMatchFunction implements Func2<CharSequence, CharSequence, Boolean> {
    final ChangePasswordFragment fragment;

    PasswordMatchFunction(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
        if (TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(charSequence2.toString()) || !charSequence.toString().equals(charSequence2.toString())) {
            return false;
        }
        return true;
    }
}
