/*
 * Opens the setting screen for a clicked light. It builds TuyaLightNewSettingfragment from the
 * item's id and name and adds it through the hosting delegate activity.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.module.settting.adapter.TuyaItemClickListener;

class TuyaLightItemClickListener implements TuyaItemClickListener {
    final TuyaLightListagment listFragment;

    TuyaLightItemClickListener(TuyaLightListagment listagment) {
        this.listFragment = listagment;
    }

    @Override
    public void onClick(String id, String name) {
        listFragment.getDelegateActivity().addCommonFragment(TuyaLightNewSettingfragment.newInstance(id, name));
    }
}
