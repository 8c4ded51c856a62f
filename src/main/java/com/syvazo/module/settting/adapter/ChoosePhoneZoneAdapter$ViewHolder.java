package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Holds the row's text view, bound by ButterKnife when the row is inflated.
 */
class ChoosePhoneZoneAdapter$ViewHolder {
    @BindView(R.id.choose_phone_zone_text)
    TextView choosePhoneZoneText;

    ChoosePhoneZoneAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
