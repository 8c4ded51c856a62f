package com.syvazo.model;

/**
 * device_online pushMessage Event
 */

public class DeviceOnlineEvent {
}
