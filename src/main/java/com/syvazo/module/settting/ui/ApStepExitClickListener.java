/*
 * Cancel action of the access-point exit dialog: it clears every common fragment when the step was
 * opened with isAdd true, else goes back to ModifyASKPlugsFragment.
 */
package com.syvazo.module.settting.ui;

class ApStepExitClickListener implements CommonDialogCancelListener {
    final ApStepIpcFragment fragment;

    ApStepExitClickListener(ApStepIpcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // getArguments() must be non-null here; a missing isAdd key reads as false.
        if(this.fragment.getArguments().getBoolean("isAdd")){
            this.fragment.getDelegateActivity().removeAllCommonFragment();
        }else{
            this.fragment.getDelegateActivity().removeToFragment(ModifyASKPlugsFragment.class.getName());
        }
    }
}
