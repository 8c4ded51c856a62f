/*
 * Combines two text values into one flag that is true only when both are non-empty and exactly
 * equal, matching case and whitespace.
 */
package com.syvazo.module.add.ui;

import android.text.TextUtils;

import rx.functions.Func2;

class PasswordMatchFunc implements Func2<CharSequence, CharSequence, Boolean> {
    final APStepThreeWifiPassFragment fragment;

    PasswordMatchFunc(APStepThreeWifiPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
        // Example: "abc" and "abc" give true, "abc" and "abC" give false, and two empty strings
        // give false because emptiness is checked first.
        if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(charSequence2.toString())) {
            if (charSequence.toString().equals(charSequence2.toString())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
