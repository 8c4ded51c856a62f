/*
 * Handles a pick in the official/other popup list. Position 0 marks the plugin official and loads
 * the official type data; any other position loads the other data. The type adapter is then
 * refreshed and the type selector resets to the first entry.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import com.syvazo.util.StringResUtils;

class OfficialPluginSelectListener implements AdapterView.OnItemClickListener {
    final TiggleDeviceFragment fragment;

    OfficialPluginSelectListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.officalPopupWindow.dismiss();
        fragment.tiggleDeviceOfficalSelect.setText(StringResUtils.getLocalizedString(fragment.officalNames.get(i)));
        if (i == 0) {
            fragment.isOfficalPlugin = true;
            fragment.initOfficalPluginData();
        } else {
            fragment.isOfficalPlugin = false;
            fragment.initOtherPluginData();
        }
        if (fragment.typeAdapter != null) {
            fragment.typeAdapter.notifyDataSetChanged();
        }
        // Reading typeNames.get(0) requires the reloaded list to hold at least one entry;
        // currentIndex resets so later lookups stay within the new lists.
        fragment.tiggleDeviceSelect.setText(StringResUtils.getLocalizedString(fragment.typeNames.get(0)));
        fragment.currentIndex = 0;
    }
}
