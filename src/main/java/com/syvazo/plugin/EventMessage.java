/*
 * Carries an integer event code over EventBus; PluginActivity finishes itself when it receives
 * code 1.
 */
package com.syvazo.plugin;

public class EventMessage {
    private int eventType;

    public EventMessage(int mEventTpe) {
        this.eventType = mEventTpe;
    }

    public int getEventType() {
        return this.eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
