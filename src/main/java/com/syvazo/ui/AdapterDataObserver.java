/*
 * Keeps an EcoGalleryAdapterView's item counts, selection and layout in step with its adapter by
 * writing the list's fields directly; both callbacks end by updating the empty view and requesting
 * layout.
 */
package com.syvazo.ui;

import android.database.DataSetObserver;
import android.os.Parcelable;

class AdapterDataObserver extends DataSetObserver {

    private Parcelable savedState = null;
    final EcoGalleryAdapterView list;

    AdapterDataObserver(EcoGalleryAdapterView list) {
        this.list = list;
    }

    @Override
    public void onChanged() {
        list.dataChanged = true;
        list.oldItemCount = list.itemCount;
        list.itemCount = list.getAdapter().getCount();

        // State saved at invalidation is restored only when ids are stable and the list goes from
        // empty to non-empty, such as 0 items becoming 12, and is then dropped; otherwise the list
        // resyncs.
        if (list.getAdapter().hasStableIds() && savedState != null
                && list.oldItemCount == 0 && list.itemCount > 0) {
            list.onRestoreInstanceState(savedState);
            savedState = null;
        } else {
            list.syncToAdapter();
        }

        list.updateEmptyStatus();
        list.requestLayout();
    }

    @Override
    public void onInvalidated() {
        list.dataChanged = true;

        if (list.getAdapter().hasStableIds()) {
            // Saved so that a later onChanged can restore the selection once items return.
            savedState = list.onSaveInstanceState();
        }

        // Data is invalid so we should reset our state
        list.oldItemCount = list.itemCount;
        list.itemCount = 0;
        list.oldSelectedPosition = -1;
        list.oldSelectedRowId = Long.MIN_VALUE;
        list.nextSelectedPosition = -1;
        list.nextSelectedRowId = Long.MIN_VALUE;
        list.needSync = false;
        list.updateEmptyStatus();
        list.requestLayout();
    }

    public void clearSavedState() {
        savedState = null;
    }
}
