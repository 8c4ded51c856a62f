/*
 * Handles taps on the smart plug grid. In edit mode a tap opens ModifyTuyaFragment for that plug
 * and leaves edit mode. Otherwise it sends a command flipping data point "1", shows the item as
 * loading, and PlugControlCallback sets the final type when the device replies.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tuya.smart.sdk.TuyaDevice;
import com.syvazo.model.TuyaItem;

class PlugItemClickListener implements AdapterView.OnItemClickListener {

    final TuyaSmartPlugsListFragment plugsFragment;

    PlugItemClickListener(TuyaSmartPlugsListFragment smartPlugsListFragment) {
        plugsFragment = smartPlugsListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Target type when this tap switches the plug on; it becomes 12 when the plug is currently
        // on.
        int newType = 11;//要改变的type值
        // Taps at positions past the item list are ignored.
        if (i < plugsFragment.items.size()) {
            if (plugsFragment.gridAdapter.isEditMode()) {
                plugsFragment.getMainActivity().addCommonFragment(ModifyTuyaFragment.newInstance(new Builder().setId(plugsFragment.items.get(i).getId()).setAdd(false).setType("smart_plugin").setName(plugsFragment.items.get(i).getName()).setShowDelete(true)));
                plugsFragment.smartPluginFinish.setVisibility(View.GONE);
                plugsFragment.commonBarRight.setVisibility(View.VISIBLE);
                // Edit mode ends after one edit: the finish button hides and the right bar button
                // shows again.
                plugsFragment.gridAdapter.setEditMode(false);
                plugsFragment.gridAdapter.notifyDataSetChanged();
            } else {
                // Loading and offline items ignore taps, which keeps a second command from being
                // sent while one is pending.
                if (plugsFragment.items.get(i).getType() == TuyaItem.TUYA_SMARTPLUGIN_LOADING || plugsFragment.items.get(i).getType() == TuyaItem.TUYA_SMARTPLUGIN_OFFLINE) {
                    //如果转圈中不做任何处理
                } else {
                    String command = "{\"1\": true}";
                    if (plugsFragment.items.get(i).getType() == TuyaItem.TUYA_SMARTPLUGIN_ON) {
                        newType = 12;
                        command = "{\"1\": false}";
                    }
                    //转圈
                    plugsFragment.items.get(i).setType(TuyaItem.TUYA_SMARTPLUGIN_LOADING);
                    // Until PlugControlCallback replies, the loading type blocks further taps on
                    // this item.
                    plugsFragment.gridAdapter.notifyDataSetChanged();
                    final TuyaDevice device = new TuyaDevice(plugsFragment.items.get(i).getId());
                    // devices must be index-aligned with items. The new TuyaDevice goes to the
                    // callback, which destroys it when the reply arrives.
                    plugsFragment.devices.get(i).publishDps(command, new PlugControlCallback(this,device, i, newType));
                }
            }
        }
    }
}
