package com.syvazo.model;

/**
 * A camera thumbnail at this position was tapped.
 */
public class IPCThumbnailClick {

    private int position;

    public IPCThumbnailClick(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
