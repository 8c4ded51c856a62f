/*
 * Margin layout params that add a per-child gravity, read from the FlowLayout styled attributes
 * when the params are inflated from XML; the other constructors leave it at -1.
 */
package com.syvazo.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.syvazo.tls.Styleables;

/** Stores the initial attributes configured for FlowLayout. */
public class FlowLayoutParams extends ViewGroup.MarginLayoutParams {

    /** Alignment within the line */
    public int gravity = -1;

    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlowLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.FlowLayout);
        try {
            // Reads index 1 of the styleable array, with -1 when the attribute is absent, matching
            // the field's initial value. The finally block recycles the TypedArray even if reading
            // throws.
            gravity = a.getInt(1, -1);
        } finally {
            a.recycle();
        }
    }

    public FlowLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
