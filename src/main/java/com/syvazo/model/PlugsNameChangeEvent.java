package com.syvazo.model;

/**
 * The new name of the accessory that was just renamed.
 */
public class PlugsNameChangeEvent {

    private String name;

    public PlugsNameChangeEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
