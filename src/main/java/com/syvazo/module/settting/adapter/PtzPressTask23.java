/*
 * Timer task that calls ptzControl(2) on the listener's adapter at each run, on the Timer's
 * background thread.
 */
package com.syvazo.module.settting.adapter;

import java.util.TimerTask;

class PtzPressTask23 extends TimerTask {
    final PtzPressListener23 outer;
    PtzPressTask23(PtzPressListener23 ptzPressListener23){
        this.outer = ptzPressListener23;
    }

    @Override
    public void run() {

        outer.adapter.ptzControl(2);


    }
};
