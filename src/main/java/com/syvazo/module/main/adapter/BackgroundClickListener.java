/*
 * Forwards a tap on a Tuya grid cell's background to handleItemClick, using the position and
 * holder captured when the cell was bound.
 */
package com.syvazo.module.main.adapter;

import android.view.View;

import com.syvazo.model.MainSectionItemViewHolder;

class BackgroundClickListener implements View.OnClickListener {
    final MainTuyaSectionAdapter adapter;
    private final int position;
    private final MainSectionItemViewHolder holder;

    BackgroundClickListener(MainTuyaSectionAdapter adapter, int position, MainSectionItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.handleItemClick(position, holder);
    }
}
