/*
 * Holds list-item data: an avatar, a name, a description, a selection flag and an integer type.
 * Each setter returns the same instance, so calls can be chained.
 */
package com.syvazo.model;

public class CustomizeData {
    private String avatar;
    private String name;
    private String description;
    //当前数据是不是选中的状态。默认false
    private boolean isSelect;
    /**
     * Defaults to 0 until setType is called. No value is checked or given a meaning here.
     */
    private int type;

    public String getAvatar() {
        return avatar;
    }

    public CustomizeData setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getName() {
        return name;
    }

    public CustomizeData setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public CustomizeData setDescription(String description) {
        this.description = description;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public CustomizeData setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public int getType() {
        return type;
    }

    public CustomizeData setType(int type) {
        this.type = type;
        return this;
    }
}
