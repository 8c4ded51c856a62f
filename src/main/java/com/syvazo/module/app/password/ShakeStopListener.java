/*
 * When the shake ends, this empties the entry, resets all six dots and unlocks the keypad.
 */
package com.syvazo.module.app.password;

import com.syvazo.animation.OnStopListener;

class ShakeStopListener implements OnStopListener {
  final PasswordActivity activity;

  ShakeStopListener(PasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStop() {
    // After the fragment is detached nothing runs, since refreshPasswordDots needs resources;
    // inputLocked then stays true.
    if (activity.isAdded()) {
      activity.inputBuilder.delete(0, this.activity.inputBuilder.length());
      activity.refreshPasswordDots();
      activity.inputLocked = false;
    }
  }
}
