/*
 * Focus callback that calls the fragment's refreshTuyaNetState each time the window focus changes.
 */
package com.syvazo.module.settting.ui;

class WindowFocusListener implements WindowFocusCallback {
    final TiggleDeviceFragment fragment;

    WindowFocusListener(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWindowFocusChanged() {
        fragment.refreshTuyaNetState();
    }
}
