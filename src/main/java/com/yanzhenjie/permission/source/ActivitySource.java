/*
 * Adapts a platform Fragment to the Source operations, forwarding context lookup, activity
 * launches and rationale checks to that fragment.
 */
package com.yanzhenjie.permission.source;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * <p>Fragment wrapper.</p>
 */
public class ActivitySource extends Source {

    private Fragment fragment;

    public ActivitySource(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return fragment.getActivity();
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
        // Runtime permissions exist only from Android M, so earlier versions never show a
        // rationale.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        return fragment.shouldShowRequestPermissionRationale(permission);
    }
}
