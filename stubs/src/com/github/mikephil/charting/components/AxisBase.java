/* Replacement for MPAndroidChart's AxisBase (the library is not served by any registry): the
 * settings the app gives both axes, which the LineChart replacement draws by. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase {

    boolean enabled = true;
    boolean drawLabels = true;
    boolean drawGridLines = true;
    int gridColor = Color.GRAY;
    int axisLineColor = Color.GRAY;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }
}
