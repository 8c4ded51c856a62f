/*
 * Forwards clicks on the TiggleDialog title icon to the fragment's tuyaTitleIconClick; the dialog
 * argument goes unused.
 */
package com.syvazo.module.settting.ui;

class TiggleDeviceTitleIconListener implements TitleIconClickCallback {
    final TiggleDeviceFragment fragment;

    TiggleDeviceTitleIconListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(TiggleDialog dialog) {
        fragment.tuyaTitleIconClick();
    }
}
