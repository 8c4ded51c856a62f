/* Replacement for AndPermission 2's entry point (the library's missing pieces are not served by any
 * registry): only the member the app calls. AndPermission.with(activity).runtime().permission(...)
 * .onGranted(...).onDenied(...).start() checks the permissions with the platform and asks the user
 * for those not yet granted. */
package com.yanzhenjie.permission;

import android.app.Activity;

import com.yanzhenjie.permission.source.ContextSource;

public class AndPermission {

    public static Options with(Activity activity) {
        return new Options(new ContextSource(activity));
    }
}
