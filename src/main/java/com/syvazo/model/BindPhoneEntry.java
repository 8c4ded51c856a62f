/*
 * A response that adds only a string Result to the fields inherited from BaseHttpEntry.
 */
package com.syvazo.model;

public class BindPhoneEntry extends BaseHttpEntry {

    /**
     * Result : {"Result":"1"}
     */

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
