package com.syvazo.model;

/**
 * State change of the host WebSocket: type 1 when it has opened, type 2 when it is lost.
 */
public class WebSocketEvent {

    private int type;

    public WebSocketEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
