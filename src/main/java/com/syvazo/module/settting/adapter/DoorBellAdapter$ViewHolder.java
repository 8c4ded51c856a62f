package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Holds the six views of door_bell_item. DoorBellAdapter only writes the icon, name and time.
 */
class DoorBellAdapter$ViewHolder {

    @BindView(R.id.door_bell_item_name)
    TextView doorBellItemName;
    @BindView(R.id.door_bell_item_nor)
    ImageView doorBellItemNor;
    @BindView(R.id.door_bell_item_time)
    TextView doorBellItemTime;
    @BindView(R.id.door_bell_item_icon)
    ImageView doorBellItemIcon;
    @BindView(R.id.door_bell_item_name_layout)
    RelativeLayout doorBellItemNameLayout;
    @BindView(R.id.contact_list_background)
    RelativeLayout contactListBackground;

    DoorBellAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
