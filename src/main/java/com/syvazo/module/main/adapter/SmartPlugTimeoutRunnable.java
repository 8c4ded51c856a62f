/*
 * Runs 20 seconds after a non-Tuya plug command. If the item at the captured position is still
 * loading, it restores the earlier on or off type, stops the spinner and redraws the icon.
 */
package com.syvazo.module.main.adapter;

import com.syvazo.model.MainSectionItemViewHolder;
import com.syvazo.util.Logger;
import com.syvazo.user.UserManager;
import com.syvazo.model.TuyaItem;

class SmartPlugTimeoutRunnable implements Runnable {
    final MainTuyaSectionAdapter adapter;
    private final int position;
    private final int isSwitchOn;
    private final MainSectionItemViewHolder holder;

    SmartPlugTimeoutRunnable(MainTuyaSectionAdapter adapter, int position, int isSwitchOn, MainSectionItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.isSwitchOn = isSwitchOn;
        this.holder = holder;
    }

    @Override
    public void run() {
        Logger.i("SMARTPLUGIN_LOADING", "postdelayed");
        // Exceptions here, such as an out-of-range position after the list changed, are caught and
        // ignored.
        try {
            // The loading check leaves items that a reply already settled untouched. isSwitchOn 1
            // means the plug was off, so it returns to SMARTPLUGIN_OFF.
            if (adapter.items.get(position).getType() == TuyaItem.SMARTPLUGIN_LOADING) {
                if (isSwitchOn == 1) {
                    adapter.items.get(position).setType(TuyaItem.SMARTPLUGIN_OFF);
                } else {
                    adapter.items.get(position).setType(TuyaItem.SMARTPLUGIN_ON);
                }
                holder.mIcon.clearAnimation();
                holder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(adapter.items.get(position).getType()));
            }
        } catch (Exception ex) {

        }
    }
}
