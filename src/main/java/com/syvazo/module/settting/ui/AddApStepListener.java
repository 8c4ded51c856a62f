/*
 * When the user confirms the alert, opens ApStepIpcFragment for this camera's stored key, passing
 * false, by adding it through the list fragment's delegate activity.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCData;

class AddApStepListener implements AlertDialogOkListener {
    final IPCListFragment fragment;
    private final IPCData ipcData;

    AddApStepListener(IPCListFragment fragment, IPCData ipcData) {
        this.fragment = fragment;
        this.ipcData = ipcData;
    }

    @Override
    public void onOkClick() {
        this.fragment.getDelegateActivity().addCommonFragment(ApStepIpcFragment.newInstance(this.ipcData.getKey(), false));
    }
}
