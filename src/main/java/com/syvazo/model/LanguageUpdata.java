package com.syvazo.model;

/**
 * Posted when the language strings have been (re)loaded; eventType names the step that finished.
 */
public class LanguageUpdata {

    private String eventType;

    public LanguageUpdata(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
