/*
 * Holds a long timestamp and a list of smart plug entries. The list getter never returns null: if
 * no list is set, the first read creates and stores an empty one.
 */
package com.syvazo.model;

import java.util.ArrayList;
import java.util.List;

public class MainSectionPlugin$ResultBean {

    private long gmtime;
    private List<MultiDataEntry$ResultBean$SmartplugdataBean> smartplugdata;

    public long getGmtime() {
        return gmtime;
    }

    public void setGmtime(long gmtime) {
        this.gmtime = gmtime;
    }

    public List<MultiDataEntry$ResultBean$SmartplugdataBean> getSmartplugdata() {
        if (smartplugdata == null) {
            smartplugdata = new ArrayList<>();
        }
        return smartplugdata;
    }

    public void setSmartplugdata(List<MultiDataEntry$ResultBean$SmartplugdataBean> smartplugdata) {
        this.smartplugdata = smartplugdata;
    }

}
