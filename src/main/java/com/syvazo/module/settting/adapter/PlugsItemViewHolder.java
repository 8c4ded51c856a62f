/*
 * Holds the icon, name, divider, description and switch views of one plug row; PlugsItem stores it
 * in the row's tag and fills it on each bind.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

class PlugsItemViewHolder {

    @BindView(R.id.plugitem_icon)
    ImageView plugitemIcon;
    @BindView(R.id.plugitem_name)
    LocalTextView plugitemName;
    @BindView(R.id.plugitem_line)
    View plugitemLine;
    @BindView(R.id.plugitem_description)
    TextView plugitemDescription;
    @BindView(R.id.plugs_switch)
    IOSSwitch plugitemSwitch;

    PlugsItemViewHolder(View view) {
        // Binding fails if the row layout lacks any annotated id.
        ButterKnife.bind(this, view);
    }
}
