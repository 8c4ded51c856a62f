/*
 * Push tag and alias result callback for the welcome screen that ignores every result code, alias
 * and tag set.
 */
package com.syvazo.module.add.ui;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasEmptyCallback implements TagAliasCallback {
    final WelcomeFragment fragment;

    TagAliasEmptyCallback(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
    }
}
