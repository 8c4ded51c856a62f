/*
 * Calls the fragment's refreshTuyaNetState on every window focus change; the callback carries no
 * focus state, so gaining and losing focus are treated alike.
 */
package com.syvazo.module.settting.ui;

class TiggleDeviceWindowFocusListener implements WindowFocusCallback {
    final TiggleDeviceFragment fragment;

    TiggleDeviceWindowFocusListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWindowFocusChanged() {
        fragment.refreshTuyaNetState();
    }
}
