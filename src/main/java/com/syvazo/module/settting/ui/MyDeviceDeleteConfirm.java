/*
 * Dialog confirm handler that deletes the device at the list position captured when the confirm
 * dialog was built.
 */
package com.syvazo.module.settting.ui;

class MyDeviceDeleteConfirm implements CommonDialogOkListener {
    final MyDeviceFragment fragment;
    private final int position;

    MyDeviceDeleteConfirm(MyDeviceFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onOkClick() {
        fragment.deleteDevice(position);
    }
}
