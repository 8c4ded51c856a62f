/*
 * Sends IO control command 0x7113 with no payload to the settings fragment's camera, reached
 * through the chain of outer listeners.
 */
package com.syvazo.ui;

class FormatSdRunnable implements Runnable{
    final FormatSdSecondConfirmListener outer;

    FormatSdRunnable(FormatSdSecondConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.outer.fragment.data.getCamera().sendIOCtrl(0x7113, null);
    }
}
