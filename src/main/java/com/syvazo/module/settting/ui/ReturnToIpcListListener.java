/*
 * On alert OK, pops the delegate activity's fragments back to IPCListFragment, found by its class
 * name.
 */
package com.syvazo.module.settting.ui;

class ReturnToIpcListListener implements AlertDialogOkListener {
    final IPCListFragment fragment;

    ReturnToIpcListListener(IPCListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        this.fragment.getDelegateActivity().removeToFragment(IPCListFragment.class.getName());
    }
}
