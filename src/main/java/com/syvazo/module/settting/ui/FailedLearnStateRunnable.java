/*
 * Runnable that switches the fragment's shared tiggleDialog into its failure state. It clears the
 * title and OK text, sets the learn_step_fail content and loads the failed animation asset with 1
 * as the second argument.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;

class FailedLearnStateRunnable implements Runnable {
    final TiggleDeviceFragment fragment;

    FailedLearnStateRunnable(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tiggleDialog.setTitleString("");
        fragment.tiggleDialog.setOkText("");
        // Full alpha undoes the 0.5 dimming that the learn-step listeners apply to the OK text
        // while scanning.
        fragment.tiggleDialog.setOkTextAlpha(1f);
        fragment.tiggleDialog.setContent(fragment.getResources().getString(R.string.learn_step_fail));
        fragment.tiggleDialog.setApng("assets://apng/animation_failed.png", 1);
        // All four values are converted from dp to pixels against the delegate activity: 60, 60,
        // 80 and 70 dp, versus 200, 200, 10 and 0 during a scan.
        fragment.tiggleDialog.setApngSize(
                DensityUtil.dip2px(fragment.getDelegateActivity(), 60),
                DensityUtil.dip2px(fragment.getDelegateActivity(), 60),
                DensityUtil.dip2px(fragment.getDelegateActivity(), 80),
                DensityUtil.dip2px(fragment.getDelegateActivity(), 70)
        );
    }
}
