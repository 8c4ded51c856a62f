/*
 * Opens the IPC detail screen for one row. It builds a bundle from the key and name at the
 * captured position of ipcDataList and starts that screen through mActivity, then sets the
 * adapter's resumePending flag.
 */
package com.syvazo.module.settting.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvazo.module.settting.ui.IPCFragment;

class IpcDetailClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final int position;

    IpcDetailClickListener(GalleryAdapter galleryAdapter, int i) {

        adapter = galleryAdapter;
              position = i;

    }

    @Override
    public void onClick(View v) {
        // The list is read at click time, not at bind time, so the entry is whatever sits at
        // position now.
        Bundle bundle = adapter.createIPCBundle(adapter.ipcDataList.get(position).getKey(), adapter.ipcDataList.get(position).getName());
        Intent intent = new Intent(adapter.mActivity, IPCFragment.class);
        intent.putExtras(bundle);
        adapter.mActivity.startActivity(intent);
        adapter.resumePending = true;
    }
}
