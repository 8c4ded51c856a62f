/*
 * Describes one plug or accessory entry for display: icon, name, description, open state, time,
 * identifiers and flags, plus a JSON payload. Most setters return this so calls chain, e.g. new
 * PlugsData().setName(n).setIsOpen(true). Default Java serialization handles the ordinary fields.
 * The JSON payload goes through the private writeObject and readObject hooks as text, and the two
 * hooks must stay in step.
 */
package com.syvazo.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PlugsData implements Serializable{
    private int icon;
    private String name;
    private String description;
    private boolean isOpen;
    private long time=0;
    private String plugId;
    private String sirenData;
    private boolean isThirdpartyData;
    /**
     * Defaults to true, so a new entry counts as loading until setLoadingView(false) is called;
     * that setter returns void and cannot be chained.
     */
    private boolean isLoadingView=true;
    private String plugin_item_decode_id;
    private String plugin_item_sub_category;
    /**
     * Transient because org.json's JSONObject is not Serializable; writeObject and readObject
     * carry it as its string form instead.
     */
    private transient JSONObject askData;
    private boolean enable;
    private boolean isCanReadyToArm;

    public boolean isLoadingView() {
        return isLoadingView;
    }

    public void setLoadingView(boolean loadingView) {
        isLoadingView = loadingView;
    }

    public int getIcon() {
        return icon;
    }

    public PlugsData setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public String getName() {
        return name;
    }

    public PlugsData setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public PlugsData setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * getIsOpen/setIsOpen and isOpen/setOpen read and write the same isOpen field, so either pair
     * gives the same result.
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public PlugsData setIsOpen(boolean b) {
        this.isOpen = b;
        return this;
    }

    public String getPlugId() {
        return plugId;
    }

    public PlugsData setPlugId(String plugId) {
        this.plugId = plugId;
        return this;
    }

    public String getSirenData() {
        return sirenData;
    }

    public PlugsData setSirenData(String sirenData) {
        this.sirenData = sirenData;
        return this;
    }

    public boolean isThirdpartyData() {
        return isThirdpartyData;
    }

    public PlugsData setThirdpartyData(boolean thirdpartyData) {
        isThirdpartyData = thirdpartyData;
        return this;
    }

    public boolean isOpen() {
        return isOpen;
    }
    public PlugsData setOpen(boolean open) {
        isOpen = open;
        return this;
    }

    public String getPlugin_item_decode_id() {
        return plugin_item_decode_id;
    }

    public PlugsData setPlugin_item_decode_id(String plugin_item_decode_id) {
        this.plugin_item_decode_id = plugin_item_decode_id;
        return this;
    }

    public String getPlugin_item_sub_category() {
        return plugin_item_sub_category;
    }

    public PlugsData setPlugin_item_sub_category(String plugin_item_sub_category) {
        this.plugin_item_sub_category = plugin_item_sub_category;
        return this;
    }

    public JSONObject getAskData() {
        return askData;
    }

    public PlugsData setAskData(JSONObject askData) {
        this.askData = askData;
        return this;
    }

    public  long getTime() {
        return time;
    }

    public PlugsData setTime(long time) {
        this.time = time;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public PlugsData setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isCanReadyToArm() {
        return isCanReadyToArm;
    }

    public PlugsData setCanReadyToArm(boolean canReadyToArm) {
        isCanReadyToArm = canReadyToArm;
        return this;
    }

    /**
     * Writes the default fields first, then one extra object, askData's text or null; readObject
     * must read them back in this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(askData == null ? null : askData.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the non-transient fields first, matching writeObject's order, before reading
        // the JSON text.
        in.defaultReadObject();
        String s = (String) in.readObject();
        try {
            // A null string restores askData as null, so an entry saved without a payload comes
            // back the same.
            askData = s == null ? null : new JSONObject(s);
        } catch (JSONException e) {
            // Malformed JSON text is rethrown as an IOException wrapping the JSONException, which
            // fails the whole deserialization.
            throw new IOException(e);
        }
    }
}
