/*
 * Carries an untyped ArrayList held in messageIdList, stored by reference in the constructor and
 * returned as is by the getter.
 */
package com.syvazo.model;

import java.util.ArrayList;

public class EventListTimeOutCheck {
    ArrayList messageIdList;

    public EventListTimeOutCheck(ArrayList messageIdList){
        this.messageIdList = messageIdList;
    }

    public ArrayList getMessageIdList() {
        return messageIdList;
    }

    public void setMessageIdList(ArrayList messageIdList) {
        this.messageIdList = messageIdList;
    }
}
