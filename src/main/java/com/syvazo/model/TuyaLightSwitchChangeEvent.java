package com.syvazo.model;

/**
 * The Tuya light was switched on or off.
 */
public class TuyaLightSwitchChangeEvent {

    private boolean on;

    public TuyaLightSwitchChangeEvent(boolean on) {
        this.on = on;
    }
}
