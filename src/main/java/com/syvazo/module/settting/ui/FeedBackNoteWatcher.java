package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the feedback note: with text, the send button is shown at full strength and dims while
 * pressed (FeedBackSendTouchListener); with no text it goes back to 0.3 alpha.
 */
class FeedBackNoteWatcher implements TextWatcher {
    final FeedBackFragment fragment;

    FeedBackNoteWatcher(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            fragment.feedbackSendBtn.setAlpha(0.3f);
            fragment.feedbackSendBtnLayout.setOnTouchListener(null);
        } else {
            fragment.feedbackSendBtn.setAlpha(1.0f);
            fragment.feedbackSendBtnLayout.setOnTouchListener(new FeedBackSendTouchListener(this));
        }
    }
}
