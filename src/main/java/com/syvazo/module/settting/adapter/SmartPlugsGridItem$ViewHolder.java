package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

/**
 * Caches the four views of one grid cell. ButterKnife fills the annotated fields from the inflated
 * cell view in the constructor.
 */
class SmartPlugsGridItem$ViewHolder {
    @BindView(R.id.main_section_icon)
    ImageView mainSectionIcon;
    @BindView(R.id.smart_plugin_edit)
    ImageView smartPluginEdit;
    @BindView(R.id.main_section_status)
    LocalTextView mainSectionStatus;
    @BindView(R.id.main_section_name)
    TextView mainSectionName;

    SmartPlugsGridItem$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
