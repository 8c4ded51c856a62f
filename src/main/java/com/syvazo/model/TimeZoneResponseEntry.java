package com.syvazo.model;

/**
 * Result stays null until setResult; getResult returns it as stored.
 */
public class TimeZoneResponseEntry extends BaseHttpEntry {

    private com.syvazo.model.TimeZoneResponseEntry$ResultBean Result;

    public TimeZoneResponseEntry$ResultBean getResult() {
        return Result;
    }

    public void setResult(TimeZoneResponseEntry$ResultBean Result) {
        this.Result = Result;
    }
}
