/*
 * Adapts any Context to the Source operations, taking the Activity-specific path when the context
 * is an Activity and a fallback otherwise.
 */
package com.yanzhenjie.permission.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * <p>Context wrapper.</p>
 */
public class ContextSource extends Source {

    private Context mContext;

    public ContextSource(Context context) {
        mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void startActivity(Intent intent) {
        if (mContext instanceof Activity){
            mContext.startActivity(intent);
        }else{
            // A non-Activity context has no task of its own, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (mContext instanceof Activity){
            ((Activity)mContext).startActivityForResult(intent, requestCode);
        }else{
            // Without an Activity no result can come back, so the intent is launched as a plain
            // new-task start and requestCode is not passed on.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public boolean isShowRationalePermission(String permission) {
        // Below Android M permissions are granted at install time, so no rationale applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        if (mContext instanceof Activity){
            return ((Activity)mContext).shouldShowRequestPermissionRationale(permission);
        }else{
            // For other contexts the check goes through reflection on the PackageManager's runtime
            // class; any failure to find or call the method yields false.
            PackageManager pm = mContext.getPackageManager();
            Class pmCls = pm.getClass();
            try {
                Method method = pmCls.getMethod("shouldShowRequestPermissionRationale", String.class);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return (boolean) method.invoke(pm,permission);
            }catch (Exception e){
                return false;
            }
        }

    }

}
