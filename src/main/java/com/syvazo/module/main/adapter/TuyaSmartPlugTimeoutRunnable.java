/*
 * Runs 20 seconds after a Tuya smart plug command. If the captured item is still loading, it gives
 * the item a SMARTPLUGIN_OFF or SMARTPLUGIN_ON type chosen from the target type and stops the
 * spinner.
 */
package com.syvazo.module.main.adapter;

import com.syvazo.model.MainSectionItemViewHolder;
import com.syvazo.model.TuyaItem;
import com.syvazo.user.UserManager;

class TuyaSmartPlugTimeoutRunnable implements Runnable {
    final MainTuyaSectionAdapter adapter;
    private final TuyaItem item;
    private final int type;
    private final MainSectionItemViewHolder holder;

    TuyaSmartPlugTimeoutRunnable(MainTuyaSectionAdapter adapter, TuyaItem item, int type, MainSectionItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // Works on the TuyaItem object rather than a list position, so it reaches the same
            // item even if the list is reordered. Exceptions are caught and ignored.
            if (item.getType() == TuyaItem.TUYA_SMARTPLUGIN_LOADING) {
                if (type == 1) {
                    item.setType(TuyaItem.SMARTPLUGIN_OFF);
                } else {
                    item.setType(TuyaItem.SMARTPLUGIN_ON);
                }
                holder.mIcon.clearAnimation();
                holder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(item.getType()));
            }
        } catch (Exception ex) {

        }
    }
}
