/*
 * Holds the state of one door sensor entry as a chainable bean: each setter returns the same
 * instance so calls can be strung together. It is Java-serializable, but the JSON in askData is
 * kept out of default serialization. writeObject appends it as its text form after the other
 * fields, and readObject parses it back. The two methods must stay in step, because readObject
 * expects exactly one extra object, a String or null, after the default fields.
 */
package com.syvazo.model;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorSensorData implements Serializable {
    private int icon;
    private String name;
    private String description;
    private boolean isOpen;
    private String plugId;
    private String sirenData;
    private String plugin_item_decode_id;
    /**
     * Kept out of default serialization; writeObject and readObject carry it as its JSON text
     * instead.
     */
    private transient JSONObject askData;
    private String plugin_item_sub_category;


    public int getIcon() {
        return icon;
    }

    public DoorSensorData setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public String getName() {
        return name;
    }

    public DoorSensorData setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public DoorSensorData setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Reads the same field as isOpen(). Likewise, setIsOpen and setOpen write the same field, so
     * either pair gives the same result.
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public DoorSensorData setIsOpen(boolean open) {
        isOpen = open;
        return this;
    }

    public String getPlugId() {
        return plugId;
    }

    public DoorSensorData setPlugId(String plugId) {
        this.plugId = plugId;
        return this;
    }

    public String getSirenData() {
        return sirenData;
    }

    public DoorSensorData setSirenData(String sirenData) {
        this.sirenData = sirenData;
        return this;
    }

    private boolean isThirdpartyData;

    public boolean isThirdpartyData() {
        return isThirdpartyData;
    }

    public DoorSensorData setThirdpartyData(boolean thirdpartyData) {
        isThirdpartyData = thirdpartyData;
        return this;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public DoorSensorData setOpen(boolean open) {
        isOpen = open;
        return this;
    }

    public String getPlugin_item_decode_id() {
        return plugin_item_decode_id;
    }

    public DoorSensorData setPlugin_item_decode_id(String plugin_item_decode_id) {
        this.plugin_item_decode_id = plugin_item_decode_id;
        return this;
    }

    public String getPlugin_item_sub_category() {
        return plugin_item_sub_category;
    }

    public DoorSensorData setPlugin_item_sub_category(String plugin_item_sub_category) {
        this.plugin_item_sub_category = plugin_item_sub_category;
        return this;
    }

    public JSONObject getAskData() {
        return askData;
    }

    public DoorSensorData setAskData(JSONObject askData) {
        this.askData = askData;
        return this;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // A null askData is written as null, which readObject turns back into null without
        // parsing.
        out.writeObject(askData == null ? null : askData.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The cast expects the String or null written by writeObject; a stream without that extra
        // object fails here.
        String json = (String) in.readObject();
        try {
            askData = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            // Malformed JSON becomes an InvalidObjectException, so callers see an ordinary
            // deserialization failure that keeps the parser's message.
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
