/*
 * Holds a title and a selected flag. Both setters return this so calls can be chained, e.g. new
 * SelectableTitleItem().setTitle(t).setSelect(true).
 */
package com.syvazo.module.main.adapter;

public class SelectableTitleItem {
    private String title;
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public SelectableTitleItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public SelectableTitleItem setSelect(boolean select) {
        isSelect = select;
        return this;
    }
}
