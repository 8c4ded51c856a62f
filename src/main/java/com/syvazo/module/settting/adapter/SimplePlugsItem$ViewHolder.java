package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Name text and divider line of one simple_plugitem row, bound by ButterKnife.
 */
class SimplePlugsItem$ViewHolder {
        @BindView(R.id.plugitem_name)
        TextView plugitemName;
        @BindView(R.id.plugitem_line)
        View plugitemLine;
        SimplePlugsItem$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
