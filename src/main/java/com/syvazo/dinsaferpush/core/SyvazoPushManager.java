package com.syvazo.dinsaferpush.core;

import com.syvazo.SyvaZoApplication;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * The app's push client. The alias ties the pushes of a user id to this phone; it is set on log in
 * and cleared (set to the empty alias) on log out, through JPush.
 */
public class SyvazoPushManager {
    private static final String TAG = "SyvazoPush";

    public static void setAlias(String alias, AliasCallback callback) {
        DLog.e(TAG, "setAlias: " + alias);
        JPushInterface.setAlias(SyvaZoApplication.getAppContext(), alias, new ResultCallback(callback));
    }

    /**
     * Clears the alias of this phone, so the pushes for alias stop coming here.
     */
    public static void unSetAlias(String alias, AliasCallback callback) {
        DLog.e(TAG, "unSetAlias: " + alias);
        JPushInterface.setAlias(SyvaZoApplication.getAppContext(), "", new ResultCallback(callback));
    }

    /**
     * JPush answers with code 0 when the alias was taken; any other code is a failure.
     */
    private static class ResultCallback implements TagAliasCallback {
        private final AliasCallback callback;

        ResultCallback(AliasCallback callback) {
            this.callback = callback;
        }

        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            if (callback == null) {
                return;
            }
            if (responseCode == 0) {
                callback.onSuccess();
            } else {
                callback.onFail("alias \"" + alias + "\" not set, code " + responseCode);
            }
        }
    }
}
