/*
 * Handles a tap on a light list row in one of two ways. In edit mode it opens that light's
 * settings screen, leaves edit mode and hides the finish and right bar buttons. Otherwise it
 * toggles the light: the row shows as loading, data point "1" is published with the opposite
 * value, and TuyaLightPublishCallback sets the row's final type.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tuya.smart.sdk.TuyaDevice;
import com.syvazo.model.TuyaItem;

class TuyaLightListItemClickListener implements AdapterView.OnItemClickListener {
    final TuyaLightListagment listFragment;

    TuyaLightListItemClickListener(TuyaLightListagment listagment) {
        this.listFragment = listagment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions at or beyond items.size() are ignored.
        if (i < listFragment.items.size()) {
            if (listFragment.adapter.isEditMode()) {
                listFragment.getMainActivity().addCommonFragment(TuyaLightSettingagment.newInstance(listFragment.items.get(i).getId()));
                listFragment.finishBtn.setVisibility(View.GONE);
                listFragment.commonBarRight.setVisibility(View.GONE);
                listFragment.adapter.setEditMode(false);
                listFragment.adapter.notifyDataSetChanged();
            } else {
                // Rows already loading or offline are skipped, so a second tap cannot publish
                // again while a toggle is pending.
                if (listFragment.items.get(i).getType() != TuyaItem.TUYA_SMARTPLUGIN_LOADING && listFragment.items.get(i).getType() != TuyaItem.LIGHT_OFFLINE) {
                    String dps = "";
                    // type 4 is on, type 5 is off
                    int alterType = 4;
                    // A row that is LIGHT_ON is sent false with target type 5. Any other row is
                    // sent true with target type 4.
                    if (listFragment.items.get(i).getType() == TuyaItem.LIGHT_ON) {
                        dps = "{\"1\": false}";
                        alterType = 5;
                    } else {
                        dps = "{\"1\": true}";
                    }
                    listFragment.items.get(i).setType(TuyaItem.TUYA_SMARTPLUGIN_LOADING);
                    listFragment.adapter.notifyDataSetChanged();
                    // This TuyaDevice goes only to the callback, which destroys it when the
                    // publish ends. The publish itself uses devices.get(i), so devices must stay
                    // index-aligned with items.
                    TuyaDevice device = new TuyaDevice(listFragment.items.get(i).getId());
                    listFragment.devices.get(i).publishDps(dps, new TuyaLightPublishCallback(this, device, i, alterType));
                }
            }
        }
    }
}
