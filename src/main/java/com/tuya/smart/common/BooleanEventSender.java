/*
 * Wraps the flag in a BooleanEvent and posts it through the base sender's send method.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.event.BaseEventSender;

public class BooleanEventSender extends BaseEventSender {
    public static void postState(boolean reconnectSuccess) {
        send(new BooleanEvent(reconnectSuccess));
    }
}
