package com.syvazo.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

/**
 * Binds the name and id labels once per holder; RecyclerView then reuses the holder across
 * positions.
 */
public class ReadyToArmDialogAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.plugin_name)
    LocalTextView pluginName;
    @BindView(R.id.plugin_id)
    LocalTextView pluginId;

    public ReadyToArmDialogAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
