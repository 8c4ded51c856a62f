package com.syvazo.module.settting.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

/**
 * Header row of my_device_item_header. It also holds the adapter that created it.
 */
class SecurityPlugsItem$HeaderViewHolder {
        @BindView(R.id.my_device_item_header)
        LocalTextView myDeviceItemHeader;
        final SecurityPlugsItem adapter;

        SecurityPlugsItem$HeaderViewHolder(SecurityPlugsItem security, View view) {
            adapter = security;
            ButterKnife.bind(this, view);
        }
    }
