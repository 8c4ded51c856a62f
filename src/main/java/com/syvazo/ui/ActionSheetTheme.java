/*
 * Holds the drawables, colors, pixel sizes and title flag that style an action sheet, all filled
 * with fixed defaults in the constructor. Sizes are converted from dp to whole pixels using the
 * device display metrics. getOtherButtonMiddleBackground returns the middle background, but first
 * replaces it with a themed drawable when it is a StateListDrawable.
 */
package com.syvazo.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

import com.syvazo.nova.R;
import com.syvazo.tls.Styleables;

class ActionSheetTheme {
    private Context mContext;

    Drawable transparentBackground;
    Drawable dimBackground;
    Drawable otherButtonTopBackground;
    Drawable otherButtonMiddleBackground;
    Drawable otherButtonBottomBackground;
    Drawable cancelButtonBackground;

    int otherTextColor;
    int titleColor;
    int cancelTextColor;


    int padding;
    int dividerHeight;
    int cornerRadius;

    float textSize;
    float cancelTextSize;

    boolean showTitle;

    public ActionSheetTheme(Context context) {
        mContext = context;

        transparentBackground = new ColorDrawable(Color.TRANSPARENT);
        dimBackground = new ColorDrawable(Color.BLACK);

        // The chained assignment makes top, middle and bottom refer to one gray ColorDrawable, and
        // the next line adds cancel, so a state change through any reference affects all four.
        otherButtonMiddleBackground = otherButtonBottomBackground = otherButtonTopBackground = new ColorDrawable(Color.GRAY);
        cancelButtonBackground = otherButtonTopBackground;

        otherTextColor = Color.BLACK;
        titleColor = context.getResources().getColor(R.color.colorActionSheetTitle);
        cancelTextColor = Color.WHITE;

        // Example: at display density 2.0, 20 dp gives 40 px, 2 dp gives 4 px and 10 dp gives 20
        // px.
        padding = dpToPx(20);
        dividerHeight = dpToPx(2);
        cornerRadius = dpToPx(10);

        // Text sizes are floats, but they pass through dpToPx, so they are already truncated to
        // whole pixels.
        textSize = dpToPx(16);
        showTitle = false;
        cancelTextSize = dpToPx(12);
    }

    /**
     * applyDimension returns a float, and the int cast truncates it; for example, 2 dp at density
     * 1.33 gives 2.66 and becomes 2.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources()
                .getDisplayMetrics());
    }

    public Drawable getOtherButtonMiddleBackground() {
        if (otherButtonMiddleBackground instanceof StateListDrawable) {
            TypedArray a = mContext.getTheme()
                    .obtainStyledAttributes(null, Styleables.ActionSheet, R.attr.actionSheetStyle, 0);
            // Reads index 3 of Styleables.ActionSheet, resolved against R.attr.actionSheetStyle,
            // and recycles the TypedArray on the next line. With the constructor's ColorDrawable
            // default, this branch is skipped and the gray drawable is returned.
            otherButtonMiddleBackground = a.getDrawable(3);
            a.recycle();
        }
        return otherButtonMiddleBackground;
    }
}
