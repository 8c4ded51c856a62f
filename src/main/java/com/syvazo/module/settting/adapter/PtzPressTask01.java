/*
 * Timer task that sends ptzControl(0) through the listener's adapter on each run, on the Timer's
 * thread.
 */
package com.syvazo.module.settting.adapter;

import java.util.TimerTask;

class PtzPressTask01 extends TimerTask {
final PtzPressListener01 outer;
PtzPressTask01(PtzPressListener01 ptzPressListener01){
    this.outer = ptzPressListener01;
}
    @Override
    public void run() {

        outer.adapter.ptzControl(0);


    }
};
