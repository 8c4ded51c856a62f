/* Replacement for MPAndroidChart's Highlight (the library is not served by any registry): only the
 * members this app and the LineChart replacement use. Names the selected point: its x index and the
 * data set it belongs to. */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int xIndex;
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
