/* Replacement for MPAndroidChart's Legend (the library is not served by any registry): only the
 * member this app calls. When enabled the LineChart replacement lists each data set's label. */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
