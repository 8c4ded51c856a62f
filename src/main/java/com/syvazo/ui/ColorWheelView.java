package com.syvazo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour wheel: the angle picks the hue and the distance from the centre the saturation (white in
 * the middle). The mask (0-255, the brightness) darkens the wheel as drawn; it does not change the
 * picked colour. A small circle marks the picked point; a preview dot in the middle shows the
 * colour, or only while the wheel is touched when setPreviewInvisibleWhiteNoTouch(true).
 */
public class ColorWheelView extends View {

    /** The nested name some callers use for the listener. */
    public interface OnColorChangeListener extends com.syvazo.ui.OnColorChangeListener {
    }

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private int mask = 255;
    private boolean previewOnlyWhileTouched;
    private boolean touching;
    private com.syvazo.ui.OnColorChangeListener callBack;

    public ColorWheelView(Context context) {
        super(context);
        init();
    }

    public ColorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maskPaint.setColor(Color.BLACK);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStrokeWidth(4);
    }

    public void setCallBack(com.syvazo.ui.OnColorChangeListener callBack) {
        this.callBack = callBack;
    }

    public void setPreviewInvisibleWhiteNoTouch(boolean previewOnlyWhileTouched) {
        this.previewOnlyWhileTouched = previewOnlyWhileTouched;
        invalidate();
    }

    /** The picked colour at full brightness, ARGB. */
    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /** Moves the marker to the colour's hue and saturation. */
    public void setColor(int color) {
        float[] picked = new float[3];
        Color.colorToHSV(color, picked);
        hsv[0] = picked[0];
        hsv[1] = picked[1];
        invalidate();
        if (callBack != null) {
            callBack.onChange(getColor(), false);
        }
    }

    public int getMask() {
        return mask;
    }

    /** Brightness 0-255 with which the wheel is drawn. */
    public void setMask(int mask) {
        this.mask = Math.max(0, Math.min(255, mask));
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 8;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{(360 - i * 30) % 360, 1f, 1f});
        }
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        Shader saturation = new RadialGradient(cx, cy, Math.max(1f, Math.min(w, h) / 2f), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, saturation, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        maskPaint.setAlpha(255 - mask);
        canvas.drawCircle(cx, cy, radius, maskPaint);
        // The hue angle runs counter-clockwise on screen, as on the drawn wheel.
        double angle = Math.toRadians(-hsv[0]);
        float distance = hsv[1] * radius;
        canvas.drawCircle(cx + (float) (distance * Math.cos(angle)), cy + (float) (distance * Math.sin(angle)), 12, markerPaint);
        if (!previewOnlyWhileTouched || touching) {
            previewPaint.setColor(getColor());
            canvas.drawCircle(cx, cy, radius / 6, previewPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                float hue = (float) Math.toDegrees(Math.atan2(-dy, dx));
                hsv[0] = hue < 0 ? hue + 360 : hue;
                hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
                invalidate();
                if (callBack != null) {
                    callBack.onChange(getColor(), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
