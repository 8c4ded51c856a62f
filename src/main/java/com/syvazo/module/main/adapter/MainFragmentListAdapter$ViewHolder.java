package com.syvazo.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.CircularView;

/**
 * Caches one event row's views. ButterKnife fills them once at inflation, and the adapter finds
 * this holder again through the view tag.
 */
class MainFragmentListAdapter$ViewHolder {
    @BindView(R.id.main_framgent_listview_item_avatar)
    CircularView mainFragmentItemAvatar;
    @BindView(R.id.main_fragment_item_layout)
    RelativeLayout mainFragmentItem;
    @BindView(R.id.main_fragment_listview_item_name)
    TextView mainFragmentListviewItemName;
    @BindView(R.id.main_fragment_listview_item_type_text)
    TextView mainFragmentListviewItemTypeText;
    @BindView(R.id.main_fragment_listview_item_time_text)
    TextView mainFragmentListviewItemTimeText;
    @BindView(R.id.main_fragment_listview_item_status_time)
    TextView mainFragmentListviewItemStatusTime;
    @BindView(R.id.main_fragment_listview_item_status)
    ImageView mainFragmentListViewItenStatus;

    MainFragmentListAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
