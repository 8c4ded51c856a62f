/*
 * Reconnects the settings fragment's camera. HDModeSwitchListener posts it 500 ms after
 * disconnecting.
 */
package com.syvazo.ui;

class ReconnectRunnable implements Runnable{
    final HDModeSwitchListener outer;

    ReconnectRunnable(HDModeSwitchListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.data.getCamera().connect();
    }
}
