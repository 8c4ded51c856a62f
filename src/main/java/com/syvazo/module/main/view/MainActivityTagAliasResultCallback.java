/*
 * Second push tag and alias callback holding MainActivity. gotResult is handed the result code,
 * alias and tags.
 */
package com.syvazo.module.main.view;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class MainActivityTagAliasResultCallback implements TagAliasCallback {
  final MainActivity activity;

  MainActivityTagAliasResultCallback(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void gotResult(int code, String alias, Set<String> tags) {
  }
}
