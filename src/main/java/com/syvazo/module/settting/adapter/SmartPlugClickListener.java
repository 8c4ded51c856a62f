package com.syvazo.module.settting.adapter;

import android.view.View;

class SmartPlugClickListener implements View.OnClickListener {
    final SmartPlugsItem item;
    private final int position;

    SmartPlugClickListener(SmartPlugsItem item, int position) {
        this.item = item;
        this.position = position;
    }

    public void onClick(View view) {
        // callback is not checked here, so it must be set before any click.
        this.item.callback.onDetailClick(this.position);
    }
}
