package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Device row views: a status icon and the description text.
 */
class SecurityPlugsItem$ViewHolder {
        @BindView(R.id.plugin_status_icon)
        ImageView pluginStatus;
        @BindView(R.id.security_text)
        TextView plugsName;

        SecurityPlugsItem$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
