/*
 * A button variant whose label can be set from a key that is looked up through StringResUtils.
 */
package com.syvazo.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.syvazo.util.StringResUtils;

public class LocalCustomButton extends CustomButtonBase {
    public LocalCustomButton(Context context) {
        // Both shorter constructors chain to the three-argument one with null attributes and style
        // 0.
        this(context, null);
    }

    public LocalCustomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalCustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLocalText(String key) {
        // A null or empty key clears the label; if the lookup throws, the raw key is shown
        // instead.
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
