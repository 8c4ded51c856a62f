/*
 * Callback contract for receiving network status change events.
 */
package com.tuya.smart.android.base.event;

/**
 * 网络变更接口
 */
public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel netWorkStatus);
}
