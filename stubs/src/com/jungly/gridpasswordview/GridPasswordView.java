/* Replacement for GridPasswordView (the library is not served by any registry): only the members this
 * app calls. A numeric password field of up to 6 digits drawn as a row of boxes, a dot in each box
 * typed so far; getPassWord returns the typed digits. */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

public class GridPasswordView extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        setMinimumWidth((int) dp(48f * PASSWORD_LENGTH));
        setMinimumHeight((int) dp(48f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        linePaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
    }

    /** The digits typed so far ("" when none). */
    public String getPassWord() {
        return getText().toString();
    }

    public void clearPassword() {
        setText("");
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = linePaint.getStrokeWidth() / 2f;
        float width = getWidth() - 2 * half;
        float height = getHeight() - 2 * half;
        float cell = width / PASSWORD_LENGTH;
        canvas.drawRect(half, half, half + width, half + height, linePaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(half + cell * i, half, half + cell * i, half + height, linePaint);
        }
        int typed = getText().length();
        float radius = Math.min(cell, height) / 8f;
        for (int i = 0; i < typed && i < PASSWORD_LENGTH; i++) {
            canvas.drawCircle(half + cell * i + cell / 2f, half + height / 2f, radius, dotPaint);
        }
    }
}
