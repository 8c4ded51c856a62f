/*
 * Carries one int SIM status given at construction. The only constructor always overwrites the 0
 * initializer.
 */
package com.syvazo.model;

public class DeviceSimStatueEvent {
    int simStatus = 0;

    public DeviceSimStatueEvent(int simStatus) {
        this.simStatus = simStatus;
    }

    public int getSimStatus() {
        return simStatus;
    }

    public void setSimStatus(int simStatus) {
        this.simStatus = simStatus;
    }
}
