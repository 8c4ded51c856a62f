package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Device row holder. The checkbox receives the touch and checked-change listeners that getView
 * sets.
 */
class MyDeviceListAdapter$ViewHolder {
    @BindView(R.id.my_device_item_checkbox)
    CheckBox myDeviceItemCheckbox;
    @BindView(R.id.my_device_item_name)
    TextView myDeviceItemName;

    MyDeviceListAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
