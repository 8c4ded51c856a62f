package com.syvazo.ui;

/**
 * Told each time the colour picked on a ColorWheelView changes.
 */
public interface OnColorChangeListener {
    /**
     * @param color    the picked colour, ARGB
     * @param fromUser true when the change came from a touch, false when set in code
     */
    void onChange(int color, boolean fromUser);
}
