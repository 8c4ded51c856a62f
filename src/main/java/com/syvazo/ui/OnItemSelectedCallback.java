/*
 * Callback pair for EcoGalleryAdapterView selection: one method for a selected item with its view,
 * position and id, and one for no selection.
 */
package com.syvazo.ui;

import android.view.View;

public interface OnItemSelectedCallback {

    void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id);

    void onNothingSelected(EcoGalleryAdapterView<?> parent);
}
