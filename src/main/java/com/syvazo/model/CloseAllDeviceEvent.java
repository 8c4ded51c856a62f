package com.syvazo.model;

/**
 * 用于控制多设备界面关闭的。
 *
 */
public class CloseAllDeviceEvent {
}
