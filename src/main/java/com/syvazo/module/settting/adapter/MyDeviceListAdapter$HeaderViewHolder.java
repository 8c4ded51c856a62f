/*
 * Holds the header label of one device list row, filled from its view by ButterKnife, alongside
 * the adapter that created it.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

class MyDeviceListAdapter$HeaderViewHolder {
    final MyDeviceListAdapter adapter;
    @BindView(R.id.my_device_item_header)
    LocalTextView myDeviceItemHeader;

    MyDeviceListAdapter$HeaderViewHolder(MyDeviceListAdapter adapter, View view) {
        this.adapter = adapter;
        // Looks up the annotated header view inside the given view; the header field stays null
        // until this runs.
        ButterKnife.bind(this, view);
    }
}
