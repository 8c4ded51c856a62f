package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

/**
 * Holds the eight views of one smart plug row. ButterKnife fills them from the row view in the
 * constructor, so each ID must exist in the row layout.
 */
class SmartPlugsItem$ViewHolder {
    @BindView(R.id.smart_plugitem_name)
    TextView smartPlugitemName;
    @BindView(R.id.smart_plugitem_nor)
    ImageView smartPlugitemNor;
    @BindView(R.id.smart_plugitem_status)
    ImageView smartPlugitemStatus;
    @BindView(R.id.smart_plugitem_status_text)
    LocalTextView smartPlugitemStatusText;
    @BindView(R.id.smart_plugitem_menu_detail)
    LocalTextView smartPlugitemMenuDetail;
    @BindView(R.id.smart_plugitem_menu_switch_text)
    LocalTextView smartPlugitemMenuSwitchText;
    @BindView(R.id.smart_plugs_list_switch)
    IOSSwitch smartPlugsListSwitch;
    @BindView(R.id.smart_plugitem_menu)
    LinearLayout smartPlugitemMenu;

    SmartPlugsItem$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
