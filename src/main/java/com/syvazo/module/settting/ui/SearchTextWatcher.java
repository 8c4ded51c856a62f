package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the phone's contact list in ContactsPicker as the search text changes.
 */
class SearchTextWatcher implements TextWatcher {
    final ContactsPicker picker;

    SearchTextWatcher(ContactsPicker picker) {
        this.picker = picker;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        picker.filterContacts(s.toString());
    }
}
