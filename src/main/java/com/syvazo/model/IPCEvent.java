package com.syvazo.model;

/**
 * A camera's settings changed; key is its new key JSON (the same text IPCData keeps as key).
 */
public class IPCEvent {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
