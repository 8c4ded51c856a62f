/*
 * Sends a tap on a cell's icon to handleItemClick with the captured position and holder, so icon
 * and background taps on a Tuya cell behave the same.
 */
package com.syvazo.module.main.adapter;

import android.view.View;

import com.syvazo.model.MainSectionItemViewHolder;

class IconClickListener implements View.OnClickListener {
    final MainTuyaSectionAdapter adapter;
    private final int position;
    private final MainSectionItemViewHolder holder;

    IconClickListener(MainTuyaSectionAdapter adapter, int position, MainSectionItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.handleItemClick(position, holder);
    }
}
