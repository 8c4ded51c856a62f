/*
 * A TextView whose setLocalText resolves a key through StringResUtils, so callers can pass keys
 * such as "Motion Detect" rather than display text.
 */
package com.syvazo.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syvazo.util.StringResUtils;

public class LocalTextView extends TextView {
    public LocalTextView(Context context) {
        super(context);
    }

    public LocalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLocalText(String key) {
        // A null or empty key clears the text. A lookup that throws falls back to the key itself,
        // so the view never keeps its previous text.
        if (TextUtils.isEmpty(key)) {
            setText("");
        } else {
            try {
                setText(StringResUtils.getLocalizedString(key));
            } catch (Exception e) {
                setText(key);
            }
        }
    }
}
