/*
 * Extends BaseHttpEntry with a single string result, null until setResult is called.
 */
package com.syvazo.model;

public class StringResponseEntry extends BaseHttpEntry {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
