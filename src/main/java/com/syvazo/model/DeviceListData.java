/*
 * Holds row data for a list: a name, an id, a selection flag and a header flag. Each setter
 * returns this, so calls can be chained.
 */
package com.syvazo.model;

public class DeviceListData {
    private String name;
    private boolean isSelect;
    private String id;
    /**
     * Defaults to false, like isSelect. Nothing here prevents both flags from being true at once.
     */
    private boolean isHeader;

    public String getName() {
        return name;
    }

    public DeviceListData setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public DeviceListData setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public DeviceListData setHeader(boolean header) {
        isHeader = header;
        return this;
    }

    public String getId() {
        return id;
    }

    public DeviceListData setId(String id) {
        this.id = id;
        return this;
    }
}
