/*
 * Implements com.c.a.b by answering true for every priority and tag pair and forwarding each
 * (priority, tag, message) call unchanged to a held com.c.a.a_2. That object comes from
 * ServiceLocator by default or is passed to the constructor.
 */
package com.tuya.smart.common;

public class CallbackDelegate implements com.c.a.b {
    private final com.c.a.a_2 delegate;

    public CallbackDelegate() {
        this.delegate = ServiceLocator.getInstance().getLogSink();
    }

    public CallbackDelegate(com.c.a.a_2 logSink) {
        this.delegate = logSink;
    }

    @Override
    public boolean a(int priority, String tag) {
        return true;
    }

    @Override
    public void a(int priority, String tag, String message) {
        this.delegate.a(priority, tag, message);
    }
}
