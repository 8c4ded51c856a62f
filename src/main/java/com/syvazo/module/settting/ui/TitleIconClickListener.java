/*
 * Title-icon callback that ignores the dialog passed in and calls the fragment's
 * tuyaTitleIconClick.
 */
package com.syvazo.module.settting.ui;

class TitleIconClickListener implements TitleIconClickCallback {
    final TiggleDeviceFragment fragment;

    TitleIconClickListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(TiggleDialog dialog) {
        fragment.tuyaTitleIconClick();
    }
}
