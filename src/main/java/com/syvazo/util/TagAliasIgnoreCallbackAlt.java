/*
 * Ignores every JPush tag and alias result it receives. Nothing is retried or recorded.
 */
package com.syvazo.util;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasIgnoreCallbackAlt implements TagAliasCallback {
  final LoginCallback owner;

  TagAliasIgnoreCallbackAlt(LoginCallback owner) {
    this.owner = owner;
  }

  @Override
  public void gotResult(int code, String alias, Set<String> tags) {

  }
}
