/*
 * Models a response extending BaseHttpEntry. Its result bean holds a time as a long, the current
 * time zone name and a list of time zone names.
 */
package com.syvazo.model;

import java.util.List;

public class TimeZoneResponseEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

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
            // Returns the stored list itself, or null if none was set; unlike
            // MainSectionPlugin$ResultBean, no empty list is created here.
            return timezonelist;
        }

        public void setTimezonelist(List<String> timezonelist) {
            this.timezonelist = timezonelist;
        }
    }
}
