/*
 * Combines the two password fields into one flag that is true only when both are non-empty and
 * equal: ("abc","abc") gives true, while ("abc","") or ("abc","abd") give false.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import rx.functions.Func2;

class PasswordMatchFunc implements Func2<CharSequence, CharSequence, Boolean> {
    final BindAccountFragment fragment;

    PasswordMatchFunc(BindAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
        if(TextUtils.isEmpty(charSequence.toString())
                || TextUtils.isEmpty(charSequence2.toString())
                || !charSequence.toString().equals(charSequence2.toString())){
            return false;
        }
        return true;
    }
}
