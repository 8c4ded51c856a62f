package com.syvazo.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * One row of the wheel. y is the resting top and move is a temporary offset. The row is drawn and
 * hit-tested at y+move.
 */
class WheelItem {
    private Paint p;
    private Rect textBounds;
    public int id;
    public String text;
    public int x;
    public int y;
    public int move;
    final WheelView wheel;

    /**
     * Constructor
     *
     * @param _wheel whole wheel model
     */
    public WheelItem(WheelView _wheel) {
        wheel = _wheel;
        id = 0;
        text = "";
        x = 0;
        y = 0;
        move = 0;
    }

    /**
     * Draws wheel element on canvas
     *
     * @param canvas the canvas on which the item is drawn
     */
    public void drawSelf(Canvas canvas) {

        // Paint and Rect are created on the first draw and reused. isInView reads textBounds, so
        // it needs drawSelf to have run once.
        if (this.p == null) {
            this.p = new Paint();
            this.p.setAntiAlias(true);
        }
        if (this.textBounds == null) {
            this.textBounds = new Rect();
        }

        if (this.isSelected()) {
            this.p.setColor(wheel.selectedTextColor);
            // depending on animation phase to count the suitable text size
            float cy = this.moveToSelected();
            float selectedPosition = cy > 0 ? cy : cy*(-1);
            float textSizeDelta = wheel.selectedTextSize - wheel.textSize;
            // Size shrinks linearly as the row leaves the centre slot. For example, with textSize
            // 20, selectedTextSize 30, itemHeight 40 and an offset of 10: (1-0.25)*10+20 = 27.5.
            float finalTextSize = (1-(selectedPosition/wheel.itemHeight)) * textSizeDelta + wheel.textSize;
            this.p.setTextSize(finalTextSize);
        } else {
            this.p.setColor(wheel.textColor);
            this.p.setTextSize(wheel.textSize);
        }
        // Measured after the size is set, so centring uses the size actually drawn.
        this.p.getTextBounds(this.text, 0, this.text.length(), this.textBounds);

        if (this.isInView()) {
            canvas.drawText(this.text, this.x+wheel.viewWidth/2.0f-this.textBounds.width()/2, this.y+this.move+wheel.itemHeight/2+this.textBounds.height()/2, this.p);
        }
    }

    /**
     * Checks, whether actual wheel item is in view to draw it's content
     *
     * @return true if item can be drawn on canvas, false otherwise
     */
    public boolean isInView() {
        // Hidden once the top is below the view, or once the baseline used by drawSelf is above 0.
        if (this.y+this.move > wheel.viewHeight) {
            return false;
        }
        if (this.y+this.move+wheel.itemHeight/2+this.textBounds.height()/2 < 0) {
            return false;
        }

        return true;
    }

    /**
     * Sets scroll animation to some of items
     *
     * @param _move how far will item be scrolled on axe y
     */
    public void move(int _move) {
        this.move = _move;
    }

    /**
     * Resets move variable to set up it's default value and sets new y variable
     *
     * @param _newY should the item be higher (value increasing) or lower (value decreasing)
     */
    public void newY(int _newY) {
        // Commits a position. The pending move is discarded, not added into y.
        this.move = 0;
        this.y += _newY;
    }

    /**
     * Checks whether the actual item is in optic center of WheelView
     *
     * @return true if item is in optic center of WheelView, false otherwise
     */
    public boolean isSelected() {
        // Selected when the top is inside the centre band, the bottom is inside it, or the row
        // spans it. The band is itemHeight tall around the middle, narrowed 2 px each side. For
        // example, viewHeight 200 and itemHeight 40 give 82..118. Two adjacent rows can both
        // qualify.
        if ((this.y+this.move >= wheel.viewHeight/2.0f-wheel.itemHeight/2+2) && (this.y+this.move <= wheel.viewHeight/2.0f+wheel.itemHeight/2-2)) {
            return true;
        }
        if ((this.y+this.move+wheel.itemHeight >= wheel.viewHeight/2.0f-wheel.itemHeight/2+2) && (this.y+this.move+wheel.itemHeight <= wheel.viewHeight/2.0f+wheel.itemHeight/2-2)) {
            return true;
        }
        if ((this.y+this.move <= wheel.viewHeight/2.0f-wheel.itemHeight/2+2) && (this.y+this.move+wheel.itemHeight >= wheel.viewHeight/2.0f+wheel.itemHeight/2-2)) {
            return  true;
        }
        return false;
    }

    /**
     * Helper method, counting the distance between actual position of item and it's optic center position
     *
     * @return a float number representing a distance between optic center and item position
     */
    public float moveToSelected() {
        // Positive when the row sits above the centred slot. For example, viewHeight 200,
        // itemHeight 40 and y+move 60 give 20.
        return wheel.viewHeight/2.0f-wheel.itemHeight/2-(this.y+this.move);
    }
}
