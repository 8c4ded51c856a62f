/*
 * Retries a JPush alias request. Any non-zero response code posts a RetryAliasRunnable for the
 * same uid to the manager's handler, to run 10000 ms later. Code 0 stops the retries.
 */
package com.syvazo.util;

import com.syvazo.user.UserManager;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasRetryCallback implements TagAliasCallback {
  final UserManager manager;
  private final String uid;

  TagAliasRetryCallback(UserManager owner, String uid) {
    this.manager = owner;
    this.uid = uid;
  }

  @Override
  public void gotResult(int responseCode, String alias, Set<String> tags) {
    if (responseCode != 0) {
      manager.handler.postDelayed(new RetryAliasRunnable(this, this.uid), 10000L);
    }
  }
}
