/*
 * Marker object with no fields; receivers react to its type alone.
 */
package com.syvazo.model;

public class MainRebackLastStatus {
    public MainRebackLastStatus() {
    }
}
