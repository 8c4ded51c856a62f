/*
 * Response body listing smart plug entries, extending BaseHttpEntry with a nested result that
 * holds a gmtime value and the list of plug data beans.
 */
package com.syvazo.model;

import java.util.ArrayList;
import java.util.List;

public class MainSectionPlugin extends BaseHttpEntry {

    private ResultBean Result;


    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private long gmtime;
        private List<MultiDataEntry.ResultBean.SmartplugdataBean> smartplugdata;

        public long getGmtime() {
            return gmtime;
        }

        public void setGmtime(long gmtime) {
            this.gmtime = gmtime;
        }

        public List<MultiDataEntry.ResultBean.SmartplugdataBean> getSmartplugdata() {

            // Replaces a null list with an empty ArrayList and keeps it, so callers can iterate or
            // add without a null check.
            if(smartplugdata==null){
                smartplugdata = new ArrayList<>();
            }

            return smartplugdata;
        }

        public void setSmartplugdata(List<MultiDataEntry.ResultBean.SmartplugdataBean> smartplugdata) {
            this.smartplugdata = smartplugdata;
        }


    }
}
