package com.syvazo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The host's status picture on the home screen: a ring in the arm-state colour and, around its
 * lower half, five dots for the SIM, battery, LAN, power and Wi-Fi states, each in its own colour.
 */
public class DeviceStatusView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleColor = Color.WHITE;
    /** SIM, battery, LAN, power, Wi-Fi, drawn in this order from left to right. */
    private final int[] dotColors = {Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE};

    public DeviceStatusView(Context context) {
        super(context);
        init();
    }

    public DeviceStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeviceStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circlePaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setSimColor(int color) {
        setDotColor(0, color);
    }

    public void setBatteryColor(int color) {
        setDotColor(1, color);
    }

    public void setLanColor(int color) {
        setDotColor(2, color);
    }

    public void setPowerColor(int color) {
        setDotColor(3, color);
    }

    public void setWifiColor(int color) {
        setDotColor(4, color);
    }

    private void setDotColor(int index, int color) {
        dotColors[index] = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dotRadius = size / 30f;
        float radius = size / 2f - dotRadius * 2;
        circlePaint.setStrokeWidth(size / 40f);
        circlePaint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // The dots sit on the ring from 150 to 30 degrees below the centre, evenly spaced.
        for (int i = 0; i < dotColors.length; i++) {
            double angle = Math.toRadians(150 - i * 30);
            dotPaint.setColor(dotColors[i]);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), dotRadius, dotPaint);
        }
    }
}
