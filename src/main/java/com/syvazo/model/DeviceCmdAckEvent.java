package com.syvazo.model;

/**
 * Acknowledgement of a queued command ("/device/cmdack"): the alarm host took the command with
 * this MessageId. The command's outcome follows later as a DeviceResultEvent.
 */
public class DeviceCmdAckEvent {

    private String cmdType;
    private int status;
    private String messageId;
    private String reslut;

    public DeviceCmdAckEvent(String cmdType, int status, String messageId) {
        this.cmdType = cmdType;
        this.status = status;
        this.messageId = messageId;
    }

    public String getCmdType() {
        return cmdType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setReslut(String reslut) {
        this.reslut = reslut;
    }
}
