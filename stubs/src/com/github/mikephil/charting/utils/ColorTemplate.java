/* Replacement for MPAndroidChart's ColorTemplate (the library is not served by any registry): only
 * the member this app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** Android's holo blue, #33B5E5. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
