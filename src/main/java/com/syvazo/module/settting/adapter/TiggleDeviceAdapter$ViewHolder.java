package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Holds the title and divider of one row. ButterKnife binds them in the constructor.
 */
class TiggleDeviceAdapter$ViewHolder {
    @BindView(R.id.tiggle_list_title)
    TextView tiggleListTitle;
    @BindView(R.id.tiggle_list_line)
    View tiggleListLine;

    TiggleDeviceAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
