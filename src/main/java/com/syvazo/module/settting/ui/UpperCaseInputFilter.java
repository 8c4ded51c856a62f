/*
 * Input filter for the contact-id field that turns typed or pasted text into upper case.
 */
package com.syvazo.module.settting.ui;

import android.text.InputFilter;
import android.text.Spanned;

class UpperCaseInputFilter implements InputFilter {
    final ContactIdFragment fragment;

    UpperCaseInputFilter(ContactIdFragment fragment){this.fragment=fragment;}

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String upper = source.subSequence(start, end).toString().toUpperCase();
        // Returning null keeps the input as typed; for example "ab" is replaced by "AB", while
        // "AB" is accepted unchanged. toUpperCase uses the default locale.
        return upper.contentEquals(source.subSequence(start, end)) ? null : upper;
    }
}
