/*
 * Continues startup through initData once the runtime permissions are granted; it does exactly
 * what the denied path does.
 */
package com.syvazo.module.spash;

import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionGrantedAction implements Action<List<String>> {
    final SpashActivity activity;

    PermissionGrantedAction(SpashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        activity.initData();
    }
}
