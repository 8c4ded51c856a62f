/*
 * Wraps one string, given to the constructor and kept in the public value field.
 */
package com.syvazo.model;

public class PhoneZoneCloseEvent {
    public String value;
    public PhoneZoneCloseEvent(String value){
        this.value=value;
    }
}
