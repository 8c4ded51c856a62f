/*
 * Holds one timer point: a time string plus data-point ids mapped to values in a fastjson
 * JSONObject. The constructors either leave the map unset, build a single id-to-boolean entry, or
 * wrap a given map.
 */
package com.tuya.smart.android.timer.response;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DpTimerPointBean {

    private String time;
    private JSONObject dps;

    /**
     * dps stays null here, so getDps returns null until setDps is called.
     */
    public DpTimerPointBean(String time) {
        this.time = time;
    }

    public DpTimerPointBean(String time, String dpId, boolean status) {
        this.time = time;
        Map<String, Object> dps = new HashMap<String, Object>();
        dps.put(dpId, status);
        this.dps = new JSONObject(dps);
    }

    public DpTimerPointBean(String time, Map<String, Object> dps) {
        this.time = time;
        this.dps = new JSONObject(dps);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public JSONObject getDps() {
        return dps;
    }

    public void setDps(JSONObject dps) {
        this.dps = dps;
    }
}
