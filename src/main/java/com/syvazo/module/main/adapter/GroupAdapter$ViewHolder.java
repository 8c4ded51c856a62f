package com.syvazo.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

/**
 * Holds one group row's views, bound once at inflation so rebinding skips view lookups.
 */
class GroupAdapter$ViewHolder {
    @BindView(R.id.group_list_title)
    TextView groupListTitle;
    @BindView(R.id.group_list_select)
    ImageView groupListSelect;
    @BindView(R.id.group_list_line)
    View groupListLine;

    GroupAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
