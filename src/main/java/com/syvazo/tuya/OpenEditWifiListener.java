/*
 * Dialog OK handler that pushes a TuyaEditWifiFragment onto the main activity, passing on the same
 * "data" argument the owning fragment received.
 */
package com.syvazo.tuya;

import com.syvazo.module.settting.ui.CommonDialogOkListener;

class OpenEditWifiListener implements CommonDialogOkListener {
    final TuyaAddFragment fragment;

    OpenEditWifiListener(TuyaAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.getMainActivity().addCommonFragment(TuyaEditWifiFragment.newInstance(fragment.getArguments().getString("data")));

    }
}
