package com.syvazo.model;

/**
 * A camera with this accessory id has connected.
 */
public class IPCConnectEvent {

    private String plugId;

    public IPCConnectEvent(String plugId) {
        this.plugId = plugId;
    }

    public String getPlugId() {
        return plugId;
    }
}
