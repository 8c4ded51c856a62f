/*
 * Timer task that sends ptzControl(4) through the listener's adapter on each run, on the Timer's
 * thread.
 */
package com.syvazo.module.settting.adapter;

import java.util.TimerTask;

class PtzPressTask45 extends TimerTask {
final PtzPressListener45 outer;
PtzPressTask45(PtzPressListener45 ptzPressListener45){
    this.outer = ptzPressListener45;
}
    @Override
    public void run() {

        outer.adapter.ptzControl(4);


    }
};
