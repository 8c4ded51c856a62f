/*
 * Holds scrap views for an EcoGalleryAbsSpinner in a SparseArray keyed by int; get removes and
 * returns the view with the smallest key, or null when the array is empty.
 */
package com.syvazo.ui;

import android.util.SparseArray;
import android.view.View;

class RecycleBin {
    final EcoGalleryAbsSpinner spinner;
    private SparseArray<View> scrapViews;

    RecycleBin(EcoGalleryAbsSpinner spinner) {
        this.spinner = spinner;
        scrapViews = new SparseArray<View>();
    }

    public void put(int position, View v) {
        scrapViews.put(position, v);
    }

    /**
     * position is ignored and the view is keyed by the current size, so after put(5, v) an add
     * uses key 1; a key already present is overwritten.
     */
    public void add(int position, View v) {
        scrapViews.put(scrapViews.size(), v);
    }

    public View get() {
        View result = null;
        if (scrapViews.size() < 1)
            return null;
        result = scrapViews.valueAt(0);
        int key = scrapViews.keyAt(0);

        if (result != null) {
            scrapViews.delete(key);
        }

        return result;
    }
}
