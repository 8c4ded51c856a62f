/* Replacement for MPAndroidChart's LineChart (the library is not served by any registry): only the
 * members this app calls. A View that draws the LineData it is given (grid, axes, each data set's
 * line, fill and point circles), a marker at the highlighted point, and reports taps on points to
 * its OnChartValueSelectedListener. Dragging, scaling and pinch zoom are not offered. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {

    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();

    private LineData data;
    private String description = "Description";
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean drawGridBackground = true;
    private boolean drawBorders = false;
    private boolean highlightPerTapEnabled = true;
    private float minOffsetDp = 15f;

    private MarkerView markerView;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlight;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final Path path = new Path();
    private float downX;
    private float downY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    /** Shows data, dropping any highlight of the previous data. */
    public void setData(LineData data) {
        this.data = data;
        this.highlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Tells the chart its data changed; the next draw uses it. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** A second line under the no-data text. */
    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /** The smallest gap in dp between the view's edges and the plotted area. */
    public void setMinOffset(float minOffset) {
        this.minOffsetDp = minOffset;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Highlights the point at xIndex of the data set at dataSetIndex, or clears the highlight when
     * there is no such point. The listener is not called.
     */
    public void highlightValue(int xIndex, int dataSetIndex) {
        highlight = null;
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(dataSetIndex);
            if (set != null && set.getEntryForXIndex(xIndex) != null) {
                highlight = new Highlight(xIndex, dataSetIndex);
            }
        }
        invalidate();
    }

    // ---- touch: a tap selects the nearest point of a set that allows highlighting ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    selectAt(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectAt(float x, float y) {
        computeContentRect();
        int xIndex = Math.round(xIndexAt(x));
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXIndex(xIndex);
            if (e == null) {
                continue;
            }
            float distance = Math.abs(yPixel(e.getVal(), set.getAxisDependency()) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = e;
                bestSet = i;
            }
        }
        if (best == null) {
            highlight = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlight = new Highlight(best.getXIndex(), bestSet);
            if (selectionListener != null) {
                selectionListener.onValueSelected(best, bestSet, highlight);
            }
        }
        invalidate();
    }

    // ---- geometry ----

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void computeContentRect() {
        float offset = dp(minOffsetDp);
        textPaint.setTextSize(dp(10f));
        float left = offset;
        float right = getWidth() - offset;
        float bottom = getHeight() - offset;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            left += textPaint.measureText("00000");
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            right -= textPaint.measureText("00000");
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom -= textPaint.getTextSize() * 1.5f;
        }
        content.set(left, offset, Math.max(left + 1, right), Math.max(offset + 1, bottom));
    }

    private int xCount() {
        int count = data == null ? 0 : data.getXValCount();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                count = Math.max(count, set.getEntryForIndex(j).getXIndex() + 1);
            }
        }
        return count;
    }

    private float xPixel(int xIndex) {
        int count = xCount();
        if (count <= 1) {
            return content.centerX();
        }
        return content.left + content.width() * xIndex / (count - 1);
    }

    private float xIndexAt(float x) {
        int count = xCount();
        if (count <= 1) {
            return 0;
        }
        float index = (x - content.left) / content.width() * (count - 1);
        return Math.max(0, Math.min(count - 1, index));
    }

    /** {min, max} of the values plotted against the given axis. */
    private float[] range(YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getAxisDependency() == dependency && set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        if (axis.getAxisMinValue() != null) {
            min = axis.getAxisMinValue();
        }
        if (axis.getAxisMaxValue() != null) {
            max = axis.getAxisMaxValue();
        }
        if (max <= min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    private float yPixel(float value, YAxis.AxisDependency dependency) {
        float[] r = range(dependency);
        return content.bottom - (value - r[0]) / (r[1] - r[0]) * content.height();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(dp(12f));
        textPaint.setColor(Color.rgb(247, 189, 51));
        if (data == null) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            if (noDataTextDescription != null && noDataTextDescription.length() > 0) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() * 1.5f, textPaint);
            }
            return;
        }
        computeContentRect();
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawGridAndAxes(canvas);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        drawHighlightAndMarker(canvas);
        drawDescriptionAndLegend(canvas);
    }

    private void drawGridAndAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        textPaint.setTextSize(dp(10f));
        textPaint.setColor(Color.BLACK);
        int count = xCount();
        if (xAxis.isEnabled()) {
            for (int i = 0; i < count; i++) {
                float x = xPixel(i);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled() && i < data.getXValCount()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(data.getXVals().get(i), x, content.bottom + textPaint.getTextSize() * 1.2f, textPaint);
                }
            }
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        drawYAxis(canvas, axisLeft, YAxis.AxisDependency.LEFT, content.left, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, YAxis.AxisDependency.RIGHT, content.right, Paint.Align.LEFT);
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, YAxis.AxisDependency dependency, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] r = range(dependency);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = r[0] + (r[1] - r[0]) * i / (Y_LABEL_COUNT - 1);
            float y = yPixel(value, dependency);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                textPaint.setTextAlign(align);
                float gap = align == Paint.Align.RIGHT ? -dp(4f) : dp(4f);
                canvas.drawText(formatValue(value), x + gap, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        paint.setColor(axis.getAxisLineColor());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        YAxis.AxisDependency dependency = set.getAxisDependency();
        if (set.isDrawFilledEnabled() && n > 1) {
            path.reset();
            Entry first = set.getEntryForIndex(0);
            path.moveTo(xPixel(first.getXIndex()), content.bottom);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                path.lineTo(xPixel(e.getXIndex()), yPixel(e.getVal(), dependency));
            }
            path.lineTo(xPixel(set.getEntryForIndex(n - 1).getXIndex()), content.bottom);
            path.close();
            Drawable fill = set.getFillDrawable();
            if (fill != null) {
                canvas.save();
                canvas.clipPath(path);
                fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                fill.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
                paint.setAlpha(255);
            }
        }
        if (n > 1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            path.reset();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPixel(e.getXIndex());
                float y = yPixel(e.getVal(), dependency);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setColor(data.getValueTextColor());
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPixel(e.getXIndex());
            float y = yPixel(e.getVal(), dependency);
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    paint.setColor(set.getCircleColorHole());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(formatValue(e.getVal()), x, y - dp(set.getCircleRadius()) - dp(2f), textPaint);
            }
        }
    }

    private void drawHighlightAndMarker(Canvas canvas) {
        if (highlight == null) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        Entry e = set == null ? null : set.getEntryForXIndex(highlight.getXIndex());
        if (e == null) {
            return;
        }
        float x = xPixel(e.getXIndex());
        float y = yPixel(e.getVal(), set.getAxisDependency());
        if (set.isHighlightEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(set.getHighLightColor());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (markerView != null) {
            markerView.refreshContent(e, highlight);
            markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            canvas.save();
            canvas.translate(x + markerView.getXOffset(x), y + markerView.getYOffset(y));
            markerView.draw(canvas);
            canvas.restore();
        }
    }

    private void drawDescriptionAndLegend(Canvas canvas) {
        textPaint.setTextSize(dp(9f));
        textPaint.setColor(Color.BLACK);
        if (description != null && description.length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - dp(4f), getHeight() - dp(4f), textPaint);
        }
        if (legend.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = dp(4f);
            float box = textPaint.getTextSize();
            float y = getHeight() - dp(4f);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < data.getDataSetCount(); i++) {
                ILineDataSet set = data.getDataSetByIndex(i);
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - box, x + box, y, paint);
                x += box + dp(3f);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + dp(8f);
            }
        }
    }

    private static String formatValue(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
