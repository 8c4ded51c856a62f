/*
 * Handles a pick in the type popup: it dismisses the popup, shows the localized name at that
 * position and stores the position in currentIndex, which indexes hints, icons and type codes.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import com.syvazo.util.StringResUtils;

class OtherPluginSelectListener implements AdapterView.OnItemClickListener {
    final TiggleDeviceFragment fragment;

    OtherPluginSelectListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.typePopupWindow.dismiss();
        fragment.tiggleDeviceSelect.setText(StringResUtils.getLocalizedString(fragment.typeNames.get(i)));
        fragment.currentIndex = i;
    }
}
