package com.syvazo.module.settting.ui;

import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;

class TiggleDeviceStepRunnable implements Runnable {
    final TiggleDeviceFragment fragment;
    private final String s;

    TiggleDeviceStepRunnable(TiggleDeviceFragment fragment, String s) {
        this.fragment = fragment;
        this.s = s;
    }

    @Override
    public void run() {
        if (fragment.wsMessageCount == 2) {
            if (fragment.isOfficalPlugin) {
                fragment.toDoWithOfficalPlugin(s);
            } else {
                fragment.showScanResult(s);
            }
        } else if (fragment.wsMessageCount == 1) {
            // The dialog receives the step-two title, a Next button at full alpha, the success
            // animation, the success text and sizes converted from dp to pixels for the delegate
            // activity.
            fragment.tiggleDialog.setTitleString(fragment.getResources().getString(R.string.learn_step_2));
            fragment.tiggleDialog.setOkText(fragment.getResources().getString(R.string.Next));
            fragment.tiggleDialog.setOkTextAlpha(1.0f);
            fragment.tiggleDialog.setApng("assets://apng/animation_succeed.png", 1);
            fragment.tiggleDialog.setContent(fragment.getResources().getString(R.string.tiggle_first_success));
            fragment.tiggleDialog.setApngSize(DensityUtil.dip2px(fragment.getDelegateActivity(), 60), DensityUtil.dip2px(fragment.getDelegateActivity(), 60), DensityUtil.dip2px(fragment.getDelegateActivity(), 80), DensityUtil.dip2px(fragment.getDelegateActivity(), 70));
        }
    }
}
