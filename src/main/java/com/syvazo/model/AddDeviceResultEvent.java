package com.syvazo.model;

/**
 * A "/device/result" message read by AddDeviceService while a new host is being added.
 */
public class AddDeviceResultEvent {

    private String cmdType;
    private int status;
    private String messageId;
    private String reslut;

    public AddDeviceResultEvent(String cmdType, int status, String messageId) {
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

    public void setReslut(String reslut) {
        this.reslut = reslut;
    }
}
