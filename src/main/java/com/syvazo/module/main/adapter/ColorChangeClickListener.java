/*
 * Passes the id and name of the bound item to the adapter's color-change listener when the color
 * button is tapped. Nothing happens if no listener was registered.
 */
package com.syvazo.module.main.adapter;

import android.view.View;

class ColorChangeClickListener implements View.OnClickListener {
    final MainTuyaSectionAdapter adapter;
    private final int position;

    ColorChangeClickListener(MainTuyaSectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.colorChangeListener != null) adapter.colorChangeListener.onClick(adapter.items.get(position).getId(), adapter.items.get(position).getName());

    }
}
