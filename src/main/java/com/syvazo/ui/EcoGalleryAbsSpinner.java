package com.syvazo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SpinnerAdapter;

/**
 * Horizontal gallery base fed by a SpinnerAdapter: lays the adapter's views side by side from the
 * selected one, re-using the views that scrolled away (RecycleBin).
 */
public abstract class EcoGalleryAbsSpinner extends EcoGalleryAdapterView<SpinnerAdapter> {

    final RecycleBin recycler = new RecycleBin(this);
    private SpinnerAdapter adapter;
    private AdapterDataObserver dataSetObserver;

    public EcoGalleryAbsSpinner(Context context) {
        super(context);
    }

    public EcoGalleryAbsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcoGalleryAbsSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        oldSelectedPosition = -1;
        oldSelectedRowId = Long.MIN_VALUE;
        if (adapter != null) {
            oldItemCount = itemCount;
            itemCount = adapter.getCount();
            dataSetObserver = new AdapterDataObserver(this);
            adapter.registerDataSetObserver(dataSetObserver);
            nextSelectedPosition = itemCount > 0 ? 0 : -1;
        } else {
            itemCount = 0;
            nextSelectedPosition = -1;
        }
        removeAllViewsInLayout();
        updateEmptyStatus();
        requestLayout();
    }

    @Override
    void layoutChildrenNow() {
        // The current children go to the bin, then the views from the selected item on are laid
        // out left to right until the width is filled.
        for (int i = 0; i < getChildCount(); i++) {
            recycler.add(i, getChildAt(i));
        }
        detachAllViewsFromParent();
        if (adapter == null || itemCount == 0) {
            return;
        }
        int left = getPaddingLeft();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int position = Math.max(0, nextSelectedPosition); position < itemCount && left < getWidth(); position++) {
            View child = adapter.getView(position, recycler.get(), this);
            addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + height);
            left += child.getMeasuredWidth();
        }
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }
}
