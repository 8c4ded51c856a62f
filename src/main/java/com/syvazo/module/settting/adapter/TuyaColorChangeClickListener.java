/*
 * Color-change button handler for one grid cell. It logs the click, then passes the id and name of
 * items at the captured position to the item's onClickBtnColorChangeListener.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import com.syvazo.util.Logger;

class TuyaColorChangeClickListener implements View.OnClickListener {
    final TuyaPluginGridItem item;
    private final int positon;
    TuyaColorChangeClickListener(TuyaPluginGridItem tuyaPluginGridItem, int i) {

        item = tuyaPluginGridItem;
              positon = i;

    }

    @Override
    public void onClick(View v) {
        Logger.d("TuyaPluginGridItem", "btnColorChange.setOnClickListener.onClick");
        // With no listener set, the click is only logged.
        if (item.onClickBtnColorChangeListener != null) {
            item.onClickBtnColorChangeListener.onClick(item.items.get(positon).getId(), item.items.get(positon).getName());
        }
    }
}
