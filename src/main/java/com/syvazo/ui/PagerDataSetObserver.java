/*
 * Forwards both adapter change and invalidation to the DraggableGridViewPager's dataSetChanged, so
 * the pager handles the two cases the same way.
 */
package com.syvazo.ui;

import android.database.DataSetObserver;

class PagerDataSetObserver extends DataSetObserver {
    final DraggableGridViewPager pager;

    PagerDataSetObserver(DraggableGridViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
