/* Replacement for MPAndroidChart's XAxis (the library is not served by any registry): the horizontal
 * axis; its settings are in AxisBase. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
