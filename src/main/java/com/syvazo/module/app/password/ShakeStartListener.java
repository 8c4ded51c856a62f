/*
 * Locks the keypad when the shake animation begins, so onClick ignores presses until
 * ShakeStopListener unlocks it.
 */
package com.syvazo.module.app.password;

import com.syvazo.animation.AnimationStartCallback;

class ShakeStartListener implements AnimationStartCallback {
  final PasswordActivity activity;

  ShakeStartListener(PasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.inputLocked = true;
  }
}
