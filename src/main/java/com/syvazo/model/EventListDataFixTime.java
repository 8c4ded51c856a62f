/*
 * Wraps a single event list entry as its own object; the constructor stores the entry as given,
 * and setEvent can replace it.
 */
package com.syvazo.model;

public class EventListDataFixTime {
    MultiDataEntry.ResultBean.EventlistBean event;
    public EventListDataFixTime(MultiDataEntry.ResultBean.EventlistBean event){
        this.event=event;
    }

    public MultiDataEntry.ResultBean.EventlistBean getEvent() {
        return event;
    }

    public void setEvent(MultiDataEntry.ResultBean.EventlistBean event) {
        this.event = event;
    }
}
