/* Stand-in for the Tuya cloud SDK (not served by any registry): the pairing modes: EZ (credentials broadcast to the device) and AP (through the device's own hotspot). */
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ,
    TY_AP
}
