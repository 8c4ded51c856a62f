/*
 * Holds the fields that the response classes extending it share: a numeric status, an action path,
 * an error message and a message id. Subclasses add their own Result field, and some also add Cmd.
 */
package com.syvazo.model;

public class BaseHttpEntry {

    /**
     * Status : 0
     * Action : /api/v3/mobile/updateDevice
     * ErrorMessage : DEVICE_ALREADY_IN_LIST
     * MessageId : 45CA
     */

    private int Status;
    private String Action;
    private String ErrorMessage;
    private String MessageId;

    /**
     * Status is an int, so an instance that was never given a status reports 0.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String MessageId) {
        this.MessageId = MessageId;
    }
}
