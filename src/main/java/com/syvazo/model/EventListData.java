/*
 * Response body for an event list request. It extends BaseHttpEntry with the command name in Cmd
 * and the returned events in Result.
 */
package com.syvazo.model;

import java.util.List;

public class EventListData extends BaseHttpEntry {

    private String Cmd;
    private List<MultiDataEntry.ResultBean.EventlistBean> Result;


    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String Cmd) {
        this.Cmd = Cmd;
    }

    public List<MultiDataEntry.ResultBean.EventlistBean> getResult() {
        return Result;
    }

    public void setResult(List<MultiDataEntry.ResultBean.EventlistBean> Result) {
        this.Result = Result;
    }


}
