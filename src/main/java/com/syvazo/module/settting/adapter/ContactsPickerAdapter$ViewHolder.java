package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Views of one picker row: the checkbox, the tappable layout, the name and the phone. ButterKnife
 * binds them when the row is inflated.
 */
class ContactsPickerAdapter$ViewHolder {
    @BindView(R.id.contact_picker_checkbox)
    CheckBox contactPickerCheckbox;
    @BindView(R.id.contact_picker_layout)
    RelativeLayout contactPickLayout;
    @BindView(R.id.contact_picker_name)
    TextView contactPickerName;
    @BindView(R.id.contact_picker_phone)
    TextView contactPickerPhone;

    ContactsPickerAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
