/*
 * Receives the result of the push alias reset made during logout and takes no action on it; the
 * logout callback is only stored.
 */
package com.syvazo.module.other;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class OfflineAliasCallback implements TagAliasCallback {
    final OfflineLogoutCallback logoutCallback;

    OfflineAliasCallback(OfflineLogoutCallback offlineLogoutCallback) {
        this.logoutCallback = offlineLogoutCallback;
    }

    @Override
    public void gotResult(int i, String str, Set<String> set) {
    }
}
