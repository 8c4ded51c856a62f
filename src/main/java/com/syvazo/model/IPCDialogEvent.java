/*
 * Event object wrapping one IPCData, given at construction and replaceable through setData.
 */
package com.syvazo.model;

public class IPCDialogEvent {
    private IPCData data;
    public IPCDialogEvent(IPCData data){
        this.data=data;
    }

    public IPCData getData() {
        return data;
    }

    public void setData(IPCData data) {
        this.data = data;
    }
}
