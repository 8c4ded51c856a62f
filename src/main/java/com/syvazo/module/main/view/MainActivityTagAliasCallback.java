/*
 * Push tag and alias callback holding MainActivity, whose gotResult receives the result code, the
 * alias and the tag set.
 */
package com.syvazo.module.main.view;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class MainActivityTagAliasCallback implements TagAliasCallback {
  final MainActivity activity;

  MainActivityTagAliasCallback(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void gotResult(int code, String alias, Set<String> tags) {
  }
}
