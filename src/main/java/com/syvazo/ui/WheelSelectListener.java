package com.syvazo.ui;

/**
 * Listener to obtain recently selected instance of wheel item by scrolling
 */

public interface WheelSelectListener {

    /**
     * Same id and text pair as endSelect, reported before the scroll has finished.
     */
    void selecting(int id, String text);
    /**
     * Method executed in case of finished scroll animation.
     */
    void endSelect(int id, String text);
}
