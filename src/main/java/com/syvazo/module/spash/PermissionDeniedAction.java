/*
 * Continues startup through initData when the runtime permission request is refused, so a denial
 * does not stall the splash screen.
 */
package com.syvazo.module.spash;

import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionDeniedAction implements Action<List<String>> {
    final SpashActivity activity;

    PermissionDeniedAction(SpashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        activity.initData();
    }
}
