/*
 * Callback for a click on an EcoGalleryAdapterView item, given the clicked view, its position and
 * its id.
 */
package com.syvazo.ui;

import android.view.View;

public interface OnItemClickCallback {

    void onItemClick(EcoGalleryAdapterView<?> parent, View view, int position, long id);

}
