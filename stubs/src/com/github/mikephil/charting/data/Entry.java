/* Replacement for MPAndroidChart's Entry (the library is not served by any registry): only the
 * members this app calls. One point of a line: its value and the x index it is drawn at. */
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
