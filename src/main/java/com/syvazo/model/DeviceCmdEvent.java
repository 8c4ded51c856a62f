package com.syvazo.model;

/**
 * Asks the main screen to run a host command ("TASK_ARM", "TASK_DISARM"). A messageid, when set,
 * ties the command to the reply the sender waits for.
 */
public class DeviceCmdEvent {

    private String type;
    private String messageid;

    public DeviceCmdEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }
}
