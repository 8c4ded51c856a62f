/*
 * JPush alias result callback that ignores the result code, alias and tag set it receives, so
 * nothing reacts to the outcome.
 */
package com.syvazo.module.settting.ui;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
    final ChangeUidResponseCallback owner;

    JPushAliasCallback(ChangeUidResponseCallback owner){this.owner=owner;}

    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }
}
