package com.syvazo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time passed since a start time as "mm:ss" (or "h:mm:ss" past an hour), updated every
 * second while the view is attached.
 */
public class TimeTextView extends TextView {

    private long startTime = -1;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            updateText();
            postDelayed(this, 1000);
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting from the given time in epoch milliseconds.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        removeCallbacks(ticker);
        ticker.run();
    }

    private void updateText() {
        if (startTime < 0) {
            return;
        }
        long seconds = Math.max(0, (System.currentTimeMillis() - startTime) / 1000);
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            setText(String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs));
        } else {
            setText(String.format(Locale.US, "%02d:%02d", minutes, secs));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (startTime >= 0) {
            removeCallbacks(ticker);
            ticker.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
