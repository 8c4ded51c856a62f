package com.syvazo.ui;

import android.text.InputFilter;
import android.text.Spanned;

class AlphanumericInputFilter implements InputFilter {
    final NumberEditText editText;

    AlphanumericInputFilter(NumberEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sbText = new StringBuilder();
        for (int i = start; i < end; i++) {
            // Keeps only ASCII letters and digits, so "a-b 1" becomes "ab1". This scans only
            // source from start to end.
            if ("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(String.valueOf(source.charAt(i)))){
                sbText.append(source.charAt(i));
            }
        }
        // An empty result rejects the inserted text.
        return sbText.toString();
    }
}
