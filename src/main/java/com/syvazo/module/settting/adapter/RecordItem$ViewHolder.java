package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Views of one record_item row. ButterKnife fills these fields from the annotated ids, so each id
 * must exist in the layout.
 */
class RecordItem$ViewHolder {
        @BindView(R.id.record_nor)
        ImageView recordNor;
        @BindView(R.id.record_item_background)
        RelativeLayout itemBackground;
        @BindView(R.id.record_icon)
        ImageView recordIcon;
        @BindView(R.id.record_item_text)
        TextView recordItemText;
        @BindView(R.id.record_time)
        TextView recordTime;
        @BindView(R.id.record_day)
        TextView recordDay;
        RecordItem$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
