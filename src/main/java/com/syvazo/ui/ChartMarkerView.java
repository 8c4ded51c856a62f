package com.syvazo.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvazo.nova.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class ChartMarkerView extends MarkerView {

    /**
     * Defaults to true, which places the marker to the right of the value.
     */
    private boolean right = true;

    private ImageView mIcon;
    private ImageView rightLine1;
    private ImageView rightLine2;
    private TextView text1;
    private TextView text2;
    private TextView text3;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public ChartMarkerView(Context context, int layoutResource) {
        // Views are looked up in layoutResource. If an id is missing, the field is null and the
        // matching setter throws.
        super(context, layoutResource);

        rightLine1 = (ImageView) findViewById(R.id.mark_view_right_line1);
        rightLine2 = (ImageView) findViewById(R.id.mark_view_right_line2);
        mIcon = (ImageView) findViewById(R.id.mark_view_status);

        text1 = (TextView) findViewById(R.id.mark_view_text_1);
        text2 = (TextView) findViewById(R.id.mark_view_text_2);
        text3 = (TextView) findViewById(R.id.mark_view_text_3);
    }

    public boolean isRight() {
        return right;
    }

    public void setIsRight(boolean right) {

        this.right = right;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

    }

    /**
     * Only text2 changes. setIcon styles the same view.
     */
    public void setTopText(String s) {
        text2.setText(s);
    }

    /**
     * true puts the warning icon at the left of text2 and turns it yellow. false clears every
     * compound drawable and restores the normal colour.
     */
    public void setIcon(boolean hasAlert) {
        if (hasAlert) {
            text2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_cell_warning), null, null, null);
            text2.setTextColor(getResources().getColor(R.color.text_yellow));
        } else {
            text2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            text2.setTextColor(getResources().getColor(R.color.colorMainLineChartCircleHole));
        }

    }

    /**
     * The same string goes to both text3 and text1.
     */
    public void setBottomText(String s) {
        text3.setText(s);
        text1.setText(s);
    }

    /**
     * Offset 0 starts the marker at the value. Shifting by the full width places it wholly to the
     * left.
     */
    @Override
    public int getXOffset(float xpos) {
        // places the marker-view to the right or to the left of the value
        return right ? 0 : -getWidth();
    }

    /**
     * Lifts the marker by 1.5 heights. For example, height 40 gives -60. Integer division applies:
     * height 41 gives -61.
     */
    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight() - getHeight()/2;
    }
}
