/*
 * Adapts a support-library Fragment to the Source operations, forwarding context lookup, activity
 * launches and rationale checks to that fragment.
 */
package com.yanzhenjie.permission.source;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;

/**
 * <p>Fragment wrapper.</p>
 */
public class SupportFragmentSource extends Source {

    private Fragment fragment;

    public SupportFragmentSource(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        // Uses the fragment's own context, which is null until the fragment is attached to a host.
        return fragment.getContext();
    }

    @Override
    public void startActivity(Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isShowRationalePermission(String permission) {
        // Below Android M permissions are granted at install time, so no rationale applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

}
