package com.syvazo.model;

/**
 * Reply of the host settings call; only the common envelope is read from it.
 */
public class DeviceSettingEntry extends BaseHttpEntry {
}
