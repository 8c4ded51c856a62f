package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.CircularView;

/**
 * Views of one contact row, shared by user and phone-contact rows. ButterKnife binds every field,
 * so the layout must contain all these ids.
 */
class ContactsListAdapter$ViewHolder {
    @BindView(R.id.contact_item_avatar)
    CircularView contactItemAvatar;
    @BindView(R.id.contact_item_description)
    TextView contactItemDescription;
    @BindView(R.id.contact_item_layout)
    RelativeLayout contactItemLayout;
    @BindView(R.id.contact_item_name)
    TextView contactItemName;
    @BindView(R.id.contact_item_permission)
    ImageView contactItemPermisssion;
    @BindView(R.id.contact_item_status)
    ImageView contactItemStatus;
    @BindView(R.id.contact_list_background)
    RelativeLayout background;
    @BindView(R.id.contact_item_line)
    View line;

    ContactsListAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
