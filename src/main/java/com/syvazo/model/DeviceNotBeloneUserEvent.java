/*
 * Has no members, so an instance signals only through its type.
 */
package com.syvazo.model;

public class DeviceNotBeloneUserEvent {
}
