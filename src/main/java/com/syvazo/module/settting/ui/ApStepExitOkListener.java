/*
 * OK action of the access-point exit dialog, with the same branch as the cancel listener, so both
 * buttons leave the setup flow the same way.
 */
package com.syvazo.module.settting.ui;

class ApStepExitOkListener implements CommonDialogOkListener {
    final ApStepIpcFragment fragment;

    ApStepExitOkListener(ApStepIpcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        // A missing isAdd key reads as false and takes the ModifyASKPlugsFragment branch.
        if(this.fragment.getArguments().getBoolean("isAdd")){
            this.fragment.getDelegateActivity().removeAllCommonFragment();
        }else{
            this.fragment.getDelegateActivity().removeToFragment(ModifyASKPlugsFragment.class.getName());
        }
    }
}
