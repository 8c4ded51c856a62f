package com.syvazo.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.syvazo.util.StringResUtils;

/**
 * Button whose layout text is a key into the language map, and whose rounded background is drawn
 * from a normal colour, a pressed colour and a stroke colour. The colour setters take colour
 * resource ids; until one is called the theme's button background stays.
 */
public class CustomButtonBase extends Button {

    private int normalColor;
    private int pressedColor;
    private int strokeColor;
    private final float cornerRadius;
    private final int strokeWidth;

    public CustomButtonBase(Context context) {
        this(context, null);
    }

    public CustomButtonBase(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CustomButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        strokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // The text given in the layout is a key: show its text from the language map, or the key
        // itself when the lookup fails (as LocalCustomButton.setLocalText does).
        CharSequence key = getText();
        if (!TextUtils.isEmpty(key)) {
            try {
                setText(StringResUtils.getLocalizedString(key.toString()));
            } catch (Exception e) {
                setText(key);
            }
        }
    }

    public void setNormalColor(int colorRes) {
        normalColor = ContextCompat.getColor(getContext(), colorRes);
        updateBackground();
    }

    public void setPressedColor(int colorRes) {
        pressedColor = ContextCompat.getColor(getContext(), colorRes);
        updateBackground();
    }

    public void setStrokeColor(int colorRes) {
        strokeColor = ContextCompat.getColor(getContext(), colorRes);
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        background.addState(new int[]{}, shape(normalColor));
        setBackground(background);
    }

    private GradientDrawable shape(int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
