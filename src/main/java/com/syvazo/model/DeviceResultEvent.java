package com.syvazo.model;

/**
 * Result of a command the alarm host ran, as WebSocketService reads it from a "/device/result"
 * message: Cmd, Status and MessageId from the envelope, and the decoded Result text set after.
 * The reslut spelling is the one every caller uses.
 */
public class DeviceResultEvent {

    private String cmdType;
    private int status;
    private String messageId;
    private String reslut;

    public DeviceResultEvent(String cmdType, int status, String messageId) {
        this.cmdType = cmdType;
        this.status = status;
        this.messageId = messageId;
    }

    public String getCmdType() {
        return cmdType;
    }

    public int getStatus() {
        return status;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getReslut() {
        return reslut;
    }

    public void setReslut(String reslut) {
        this.reslut = reslut;
    }
}
