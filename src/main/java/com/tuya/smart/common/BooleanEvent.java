/*
 * Immutable event carrying one boolean value, built and posted by BooleanEventSender.
 */
package com.tuya.smart.common;

public class BooleanEvent {
    private final boolean value;

    public BooleanEvent(boolean value) {
        this.value = value;
    }


    public boolean getValue() {
        return value;
    }

}
