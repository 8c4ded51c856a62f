package com.syvazo.module.settting.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

/**
 * Holds the title view of a header row together with the owning adapter.
 */
class DoorSensorItem$HeaderViewHolder {
    @BindView(R.id.my_device_item_header)
    LocalTextView myDeviceItemHeader;
    final DoorSensorItem adapter;

    DoorSensorItem$HeaderViewHolder(DoorSensorItem adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
