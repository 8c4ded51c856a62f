package com.syvazo.model;

/**
 * The disarm that ends an SOS came back; messageid is the id of that command.
 */
public class RemoveSosFinish {

    private String messageid;

    public RemoveSosFinish(String messageid) {
        this.messageid = messageid;
    }

    public String getMessageid() {
        return messageid;
    }
}
