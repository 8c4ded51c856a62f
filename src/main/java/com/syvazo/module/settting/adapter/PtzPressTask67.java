/*
 * Timer task that sends ptzControl(6) through the listener's adapter on each run, on the Timer's
 * thread.
 */
package com.syvazo.module.settting.adapter;

import java.util.TimerTask;

class PtzPressTask67 extends TimerTask {
final PtzPressListener67 outer;
PtzPressTask67(PtzPressListener67 ptzPressListener67){
    this.outer = ptzPressListener67;
}
    @Override
    public void run() {

        outer.adapter.ptzControl(6);


    }
};
