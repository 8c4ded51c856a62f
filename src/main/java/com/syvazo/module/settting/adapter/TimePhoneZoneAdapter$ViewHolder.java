package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Holds the single text view of a zone row. ButterKnife binds it from the row view.
 */
class TimePhoneZoneAdapter$ViewHolder {
    @BindView(R.id.choose_phone_zone_text)
    TextView choosePhoneZoneText;

    TimePhoneZoneAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
