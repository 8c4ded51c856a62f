/*
 * Blocks its thread, calling moveItems with a growing offset every 5 ms, then releases and settles
 * the wheel.
 */
package com.syvazo.ui;

/**
 * Animates a scroll of the Wheel view step by step.
 */

class WheelScrollTask implements Runnable {
    final WheelView wheel;
    private final int direction;

    WheelScrollTask(WheelView wheel, int direction) {
        this.wheel = wheel;
        this.direction = direction;
    }

    @Override
    public void run() {

        // duration of animation = 5x WheelView_item_height
        int steps = 0;
        // steps runs 0, 10, 20 and so on while below itemHeight*5; with itemHeight 40 the limit is
        // 200, giving 20 calls with offsets 0 to 190.
        while (steps < this.wheel.itemHeight*5){
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            wheel.moveItems(direction>0 ? steps : steps*(-1));
            steps += 10;
        }
        // steps-10 is the last offset applied (190 in that example), signed by direction, and it
        // is handed to releaseScroll before settleSelection.
        wheel.releaseScroll(direction>0 ? steps-10 : (steps-10)*(-1));
        wheel.settleSelection();
    }
}
