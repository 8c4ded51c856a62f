/*
 * Lays out the list's children once its data is no longer marked changed; until then it reposts
 * itself, and it stops once the adapter is null.
 */
package com.syvazo.ui;

class PendingLayoutRunnable implements Runnable {
    final EcoGalleryAdapterView list;

    PendingLayoutRunnable(EcoGalleryAdapterView list) {
        this.list = list;
    }

    @Override
    public void run() {
        if (list.dataChanged) {
            if (list.getAdapter() != null) {
                list.post(this);
            }
        } else {
            list.layoutChildrenNow();
        }
    }
}
