package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

class CustomRemoteAdapter$ViewHolder {
    @BindView(R.id.custom_remote_name)
    TextView customRemoteName;
    @BindView(R.id.custom_remote_checkbox)
    CheckBox customRemoteCheckbox;

    /**
     * ButterKnife fills both fields from the row view, so custom_remote_item must contain both
     * ids.
     */
    CustomRemoteAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
