/*
 * Leaves the plug screen after the user confirms. When adding a plug, every common fragment is
 * removed; when editing, the stack is unwound back to the IPC list fragment.
 */
package com.syvazo.module.settting.ui;

class ModifyPlugsConfirmListener implements CommonDialogOkListener {
    final ModifyASKPlugsFragment fragment;

    ModifyPlugsConfirmListener(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }

    @Override
    public void onOkClick() {
        if (fragment.plugParams.isAdd()) {
            fragment.getDelegateActivity().removeAllCommonFragment();
        } else {
            fragment.getDelegateActivity().removeToFragment(IPCListFragment.class.getName());
        }
    }
}
