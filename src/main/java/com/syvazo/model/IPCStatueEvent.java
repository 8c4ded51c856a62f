package com.syvazo.model;

/**
 * Connection state of a camera session: type is the status the camera layer reported, userid the
 * session it belongs to.
 */
public class IPCStatueEvent {

    private int type;
    private long userid;

    public IPCStatueEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
