package com.syvazo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Pages of a grid: the adapter's views are laid out in rows and columns, one page after the other
 * to the right. The adapter's data changes rebuild the pages (PagerDataSetObserver).
 */
public class DraggableGridViewPager extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int ROWS = 3;

    private ListAdapter adapter;
    private PagerDataSetObserver dataSetObserver;
    private int scrollState = 0;
    private OnPageChangeListener onPageChangeListener;

    public DraggableGridViewPager(Context context) {
        super(context);
    }

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableGridViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            dataSetObserver = new PagerDataSetObserver(this);
            adapter.registerDataSetObserver(dataSetObserver);
        }
        dataSetChanged();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /** Rebuilds the children from the adapter. */
    void dataSetChanged() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.getView(i, null, this));
            }
        }
        requestLayout();
    }

    /** 0 idle, 1 dragging, 2 settling; listeners are told of each change. */
    void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / ROWS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = r - l;
        int cellWidth = (pageWidth - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int cellHeight = (b - t - getPaddingTop() - getPaddingBottom()) / ROWS;
        for (int i = 0; i < getChildCount(); i++) {
            int page = i / (COLUMNS * ROWS);
            int cell = i % (COLUMNS * ROWS);
            int left = page * pageWidth + getPaddingLeft() + (cell % COLUMNS) * cellWidth;
            int top = getPaddingTop() + (cell / COLUMNS) * cellHeight;
            View child = getChildAt(i);
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
