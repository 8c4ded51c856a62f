package com.syvazo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture cut to a circle. Until a picture is loaded it can show a
 * TextDrawable (a letter on a coloured disc) as the avatar.
 */
public class CircularView extends ImageView {

    private final Path clipPath = new Path();

    public CircularView(Context context) {
        super(context);
    }

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text drawable at the given size in pixels.
     */
    public void setBaseTextDrawable(TextDrawable drawable, int width, int height) {
        if (width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height);
        }
        setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
