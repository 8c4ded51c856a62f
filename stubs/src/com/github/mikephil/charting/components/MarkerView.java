/* Replacement for MPAndroidChart's MarkerView (the library is not served by any registry): only the
 * members this app uses. A view inflated from a layout that the LineChart replacement draws at the
 * selected point, shifted by the offsets the subclass gives. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Called before each draw with the selected entry. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Horizontal shift in px from the point at xpos to the marker's left edge. */
    public abstract int getXOffset(float xpos);

    /** Vertical shift in px from the point at ypos to the marker's top edge. */
    public abstract int getYOffset(float ypos);
}
