/*
 * On dialog confirm, adds a ModifyPlugsNetWorkFragment that is built from the plug fragment's id
 * and ipcData, with false and 0 as its other arguments.
 */
package com.syvazo.module.settting.ui;

class ModifyPlugsNetworkOkListener implements CommonDialogOkListener {
    final ModifyPlugsFragment fragment;

    ModifyPlugsNetworkOkListener(ModifyPlugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.getDelegateActivity().addCommonFragment(ModifyPlugsNetWorkFragment.newInstance(fragment.id, false, fragment.ipcData, 0));
    }
}
