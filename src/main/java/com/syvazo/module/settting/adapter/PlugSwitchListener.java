/*
 * Writes a plug row's switch state back into the item's sectioned data, at the section and
 * position captured when the listener was made, so the model follows the switch.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.model.PlugsData;
import com.syvazo.ui.OnStateSwitchedListener;

import java.util.ArrayList;

class PlugSwitchListener implements OnStateSwitchedListener {
    final PlugsItem item;
    private final int section;
    private final int position;

    PlugSwitchListener(PlugsItem item, int section, int position) {
        this.item = item;
        this.section = section;
        this.position = position;
    }

    /**
     * Only the model changes here; no view is refreshed and no request is made.
     */
    public void onStateSwitched(boolean isOpen) {
        ((PlugsData)((ArrayList)this.item.data.get(this.section)).get(this.position)).setIsOpen(isOpen);
    }
}
