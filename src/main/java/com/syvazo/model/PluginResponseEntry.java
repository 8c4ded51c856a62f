package com.syvazo.model;

/**
 * Cmd and Result both stay null until set; neither getter supplies a default.
 */
public class PluginResponseEntry extends BaseHttpEntry {

    private String Cmd;

    private PluginResponseEntry$ResultBean Result;


    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String Cmd) {
        this.Cmd = Cmd;
    }

    public PluginResponseEntry$ResultBean getResult() {
        return Result;
    }

    public void setResult(PluginResponseEntry$ResultBean result) {
        Result = result;
    }
}
