package com.syvazo.module.settting.ui;

import android.text.InputFilter;
import android.text.Spanned;

class UpperCaseInputFilter implements InputFilter {
    final ContactIdFragment fragment;

    UpperCaseInputFilter(ContactIdFragment fragment){this.fragment=fragment;}

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return source.toString().toUpperCase();
    }
}
