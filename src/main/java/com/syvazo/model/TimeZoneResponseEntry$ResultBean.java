package com.syvazo.model;

import java.util.List;

/**
 * gmtime is zero until set. Unlike MainSectionPlugin$ResultBean, timezonelist is not created on
 * demand and may be null.
 */
public class TimeZoneResponseEntry$ResultBean {

    private long gmtime;
    private String timezone;
    private List<String> timezonelist;

    public long getGmtime() {
        return gmtime;
    }

    public void setGmtime(long gmtime) {
        this.gmtime = gmtime;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public List<String> getTimezonelist() {
        return timezonelist;
    }

    public void setTimezonelist(List<String> timezonelist) {
        this.timezonelist = timezonelist;
    }
}
