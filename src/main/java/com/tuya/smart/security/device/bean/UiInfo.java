/*
 * Holds UI description values for a device in plain fields with paired getters and setters and no
 * logic of its own; nothing here checks or links the fields, so any rules between them are left to
 * the callers.
 */
package com.tuya.smart.security.device.bean;

import java.util.HashMap;
import java.util.Map;

public class UiInfo {
    private String phase;
    private String ui;
    private String name;
    private boolean rnFind;

    private String type;
    /**
     * Starts as an empty map, so getUiConfig returns a usable map until setUiConfig replaces it,
     * null included.
     */
    private Map<String, Object> uiConfig = new HashMap<String, Object>();
    private String appRnVersion;

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getPhase() {
        return phase;
    }

    public void setRnFind(boolean rnFind) {
        this.rnFind = rnFind;
    }

    public boolean getRnFind() {
        return rnFind;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public String getUi() {
        return ui;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, Object> getUiConfig() {
        return uiConfig;
    }

    /**
     * Stores the given map itself rather than a copy, so later changes made by the caller show
     * through getUiConfig.
     */
    public void setUiConfig(Map<String, Object> uiConfig) {
        this.uiConfig = uiConfig;
    }

    public String getAppRnVersion() {
        return appRnVersion;
    }

    public void setAppRnVersion(String appRnVersion) {
        this.appRnVersion = appRnVersion;
    }
}
