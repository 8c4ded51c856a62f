package com.syvazo.model;

/**
 * Playback position reported by the camera layer while a recording plays.
 */
public class IPCPlayPos {

    private int pos;

    public IPCPlayPos(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
