/*
 * Updates the self-test arm row from a DeviceResultEvent and ignores all command types but
 * TASK_ARM. Status 1 shows the success text with the select icon, any other status shows the
 * failure text with the warning icon, and toPush runs either way. It changes views, so it has to
 * run on the main thread.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.DeviceResultEvent;
import com.syvazo.nova.R;

class SelfTestResultRunnable implements Runnable {
    private final DeviceResultEvent event;
    final SelfTestFragment fragment;

    SelfTestResultRunnable(SelfTestFragment fragment, DeviceResultEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        if ("TASK_ARM".equals(event.getCmdType())) {
            if (event.getStatus() == 1) {
                fragment.selfTestArm.setLocalText("任务执行成功");
                fragment.selfTestArm.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.btn_user_setting_select), null);
            } else {
                fragment.selfTestArm.setLocalText("任务执行失败");
                fragment.selfTestArm.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.icon_user_setting_warning), null);
            }
            fragment.toPush();
        }
    }
}
