/*
 * Copies each colour the picker reports into the fragment's selectedColor, whether or not the user
 * made the change. Nothing is sent to the device here.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnColorChangeListener;

class TuyaColorModeChangeListener implements OnColorChangeListener {
    final TuyaColorModeFragment fragment;

    TuyaColorModeChangeListener(TuyaColorModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange(int color, boolean fromUser) {
        fragment.selectedColor = color;
    }
}
