/*
 * Callback for a long press on an EcoGalleryAdapterView item; it returns a boolean result to the
 * caller.
 */
package com.syvazo.ui;

import android.view.View;

public interface OnItemLongClickCallback {

    boolean onItemLongClick(EcoGalleryAdapterView<?> parent, View view, int position, long id);

}
