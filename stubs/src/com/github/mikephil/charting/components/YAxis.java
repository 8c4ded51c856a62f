/* Replacement for MPAndroidChart's YAxis (the library is not served by any registry): only the
 * members this app calls. A vertical axis; a fixed minimum / maximum set here bounds the plotted
 * values, otherwise the data's own range does. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The axis a data set is plotted against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private Float axisMinValue;
    private Float axisMaxValue;

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    /** The fixed minimum, or null when the data decides. */
    public Float getAxisMinValue() {
        return axisMinValue;
    }

    /** The fixed maximum, or null when the data decides. */
    public Float getAxisMaxValue() {
        return axisMaxValue;
    }
}
