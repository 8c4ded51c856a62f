package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * ButterKnife binds these two fields from wifi_select_item, so both ids must exist in that layout.
 */
class WifiAdapter$ViewHolder {
    @BindView(R.id.ap_step_three_wifi_item_text)
    TextView apStepThreeWifiItemText;
    @BindView(R.id.ap_step_three_wifi_line)
    View apStepThreeWifiLine;

    WifiAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
