package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Holds the header row's title view, bound by ButterKnife on inflate.
 */
class ContactsListAdapter$HeaderViewHolder {
    @BindView(R.id.contacts_item_header)
    TextView contactsItemHeader;

    ContactsListAdapter$HeaderViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
