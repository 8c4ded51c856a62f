/*
 * Receives the result of a JPush tag or alias request and ignores it, whatever the response code.
 */
package com.syvazo.util;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasIgnoreCallback implements TagAliasCallback {
    final LoginCallback owner;

    TagAliasIgnoreCallback(LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
    }
}
