/*
 * Response whose Result string holds a play-sound on/off setting.
 */
package com.syvazo.model;

import android.text.TextUtils;

public class GetPlaySoundSettingResult extends BaseHttpEntry {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public boolean isOn() {
        // A null or empty Result yields false; otherwise parseBoolean is true only for "true" in
        // any letter case.
        return !TextUtils.isEmpty(getResult()) ? Boolean.parseBoolean(getResult()) : false;
    }
}
