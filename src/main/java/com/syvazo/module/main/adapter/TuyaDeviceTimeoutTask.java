/*
 * Runs 20 seconds after a Tuya device command. If the item is still TUYA_SMARTPLUGIN_LOADING, it
 * sets a LIGHT_OFF or LIGHT_ON type chosen from the captured type and stops the spinner.
 */
package com.syvazo.module.main.adapter;

import com.syvazo.model.MainSectionItemViewHolder;
import com.syvazo.model.TuyaItem;
import com.syvazo.user.UserManager;

class TuyaDeviceTimeoutTask implements Runnable {
    final MainTuyaSectionAdapter adapter;
    private final TuyaItem item;
    private final int type;
    private final MainSectionItemViewHolder holder;
    private final int position;

    TuyaDeviceTimeoutTask(MainTuyaSectionAdapter adapter, TuyaItem item, int type, int position, MainSectionItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // The check reads the captured TuyaItem, but the write goes through the list at the
            // captured position; the icon is then drawn from the captured item's type.
            if (item.getType() == TuyaItem.TUYA_SMARTPLUGIN_LOADING) {
                if (type == 1) {
                    adapter.items.get(position).setType(TuyaItem.LIGHT_OFF);
                } else {
                    adapter.items.get(position).setType(TuyaItem.LIGHT_ON);
                }
                holder.mIcon.clearAnimation();
                holder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(item.getType()));
            }
        } catch (Exception ex) {
        }
    }
}
