package com.syvazo.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Base of views whose children come from an Adapter (the gallery spinner): it keeps the item
 * counts and the selection across data changes (see AdapterDataObserver) and shows the empty view
 * while the adapter has no items. Subclasses lay the children out in layoutChildrenNow().
 */
public abstract class EcoGalleryAdapterView<T extends Adapter> extends ViewGroup {

    boolean dataChanged;
    int oldItemCount;
    int itemCount;
    int oldSelectedPosition = -1;
    long oldSelectedRowId = Long.MIN_VALUE;
    int nextSelectedPosition = -1;
    long nextSelectedRowId = Long.MIN_VALUE;
    boolean needSync;
    private View emptyView;

    public EcoGalleryAdapterView(Context context) {
        super(context);
    }

    public EcoGalleryAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcoGalleryAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    /** Lays the children out again from the adapter. */
    abstract void layoutChildrenNow();

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyStatus();
    }

    /**
     * After a data change, keeps the selected position where it still exists (clamped into the
     * new item count) and marks it to be synced on the next layout.
     */
    void syncToAdapter() {
        if (itemCount > 0) {
            int position = nextSelectedPosition < 0 ? 0 : Math.min(nextSelectedPosition, itemCount - 1);
            nextSelectedPosition = position;
            nextSelectedRowId = getAdapter().getItemId(position);
            needSync = true;
        } else {
            nextSelectedPosition = -1;
            nextSelectedRowId = Long.MIN_VALUE;
            needSync = false;
        }
        oldSelectedPosition = nextSelectedPosition;
        oldSelectedRowId = nextSelectedRowId;
    }

    /** Shows the empty view instead of this view while there are no items. */
    void updateEmptyStatus() {
        boolean empty = getAdapter() == null || getAdapter().isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (dataChanged) {
            // Wait until the data settles (PendingLayoutRunnable reposts while it is changing).
            post(new PendingLayoutRunnable(this));
            dataChanged = false;
            return;
        }
        layoutChildrenNow();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
}
