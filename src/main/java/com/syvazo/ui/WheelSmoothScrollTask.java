/*
 * Runnable that blocks its thread, shifting every wheel item one pixel per step toward the sign of
 * distance. After each shift it sends a what=1 message to the wheel's handler and sleeps 2 ms.
 * When the steps run out, it reports the first item whose isSelected is true to
 * onSelectListener.endSelect, if a listener is set.
 */
package com.syvazo.ui;

import android.os.Message;

/**
 * class implementing smooth animation scroll of Wheel view
 */

class WheelSmoothScrollTask implements Runnable {
    final WheelView wheel;
    private final int distance;

    WheelSmoothScrollTask(WheelView wheel, int distance) {
        this.wheel = wheel;
        this.distance = distance;
    }

    @Override
    public void run() {
        // number of steps into which to divide whole scrolling
        int numSteps = this.distance>0 ? distance : distance*(-1);
        // step is +1 for a positive distance and -1 otherwise, which includes a distance of 0.
        int step = 1*(distance>0 ? 1 : (-1));
        while (true) {
            // Decrementing before the test gives |distance|-1 one-pixel moves; for example,
            // distance 3 gives numSteps 2 and 1 (each moves), then 0, which ends the loop.
            numSteps--;
            if (numSteps <= 0) {
                for (WheelItem it: this.wheel.items) {
                    // numSteps is usually 0 here, so newY only clears move; for distance 0,
                    // numSteps is -1 and step is -1, so items shift down by 1.
                    it.newY(numSteps * step);
                }
                Message msg;
                // refresh the content
                msg = new Message();
                msg.what = 1;
                this.wheel.handler.sendMessage(msg);
                // wait to force set-up repainting
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                for (WheelItem it: this.wheel.items) {
                    if (it.isSelected()) {
                        if (this.wheel.onSelectListener != null) {
                            this.wheel.onSelectListener.endSelect(it.id, it.text);
                        }
                        // Only the first selected item in list order is reported, even if
                        // isSelected holds for more than one.
                        break;
                    }
                }
                return;
            }
            for (WheelItem it: this.wheel.items) {
                // newY also resets move to 0, so any drag offset is dropped on the first step.
                it.newY(1*step);
            }
            Message msg;
            // refresh the content
            msg = new Message();
            msg.what = 1;
            this.wheel.handler.sendMessage(msg);
            // wait to force set-up repainting
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
