/*
 * Callback that receives the new on/off state; SwitchGestureListener calls it only when the state
 * actually changed.
 */
package com.syvazo.ui;

public interface OnStateSwitchedListener {
    void onStateSwitched(boolean on);
}
